/*
 * Presents the home-therapy article of the knee-pain treatment series. onCreate loads its HTML
 * asset, converts it with Html.fromHtml while the inner ImageGetter provides pictures, and applies
 * a bundled font to body and title. Both the back icon and the back key launch
 * Fragment_Activity_KneePain, passing this article's name as an extra, and finish. The send button
 * packs the title and plain body text into an email intent, using the view contents that onCreate
 * set.
 */
package com.evmevik.farkhani.articles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevik.farkhani.bazaar.Fragment_Activity_KneePain;
import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Activity_Article_KneePain_Treatment_06_Home_Therapy extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);

        TextView textView = (TextView) findViewById(R.id.textView);

        // Reading html file
        try
        {
            // Characters are appended one by one from a UTF-8 reader until read() returns -1 at
            // end of stream. Every other value fits a char.
            StringBuffer out = new StringBuffer();
            InputStream fis = getAssets().open("html/knee_pain/treatment/06_Home_Therapy.htm");
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
            Reader in = new BufferedReader(isr);

            int ch;

            while ((ch = in.read()) > -1) {
                out.append((char) ch);
            }
            in.close();

            String HTMLFile = out.toString();

            // Html.fromHtml calls the ImageGetter below for each img tag during this call. A null
            // tag handler means tags it does not know fall to the default handling.
            textView.setText(Html.fromHtml(HTMLFile, new ImageGetter(), null));

            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            textView.setTypeface(Face);
            // The body is set to a fixed 16dp, so the user's font-size setting has no effect.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            // 15dp becomes 15 × density pixels, for example 22.5px at density 1.5. This is added
            // per line, and the multiplier of 1 keeps the base height.
            float line_spacing_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            textView.setLineSpacing(line_spacing_px, 1);
        }
        catch (IOException e)
        {
            // If reading fails, the error is logged and the body keeps the layout's text and
            // styling. The code after the catch still sets the title and buttons.
            e.printStackTrace();
        }

        // The font is loaded once more because the Face inside the try block is not in scope here.
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setText("\u062f\u0631\u0645\u0627\u0646 \u062e\u0627\u0646\u06af\u06cc");
        Page_Title.setTypeface(Face);
        // The title uses a fixed 18dp, independent of the system font scale.
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Fragment_Activity_KneePain.class);
                // The extra tells the list screen which article the user is returning from.
                intent.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_06_Home_Therapy");
                startActivity(intent);
                // Placed right after startActivity so this slide animation is used instead of the
                // default one.
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                // Finishing takes the article off the back stack, leaving the list screen on top.
                finish();
            }
        });

        final Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
        btnSendArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "\u0627\u06cc\u0645\u06cc\u0644 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f" });
                // The title view's text becomes the subject. The body is built from the rendered
                // text turned into a plain string, so HTML styling is not sent.
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
                // Article text followed by the app's signature
                intent.putExtra(android.content.Intent.EXTRA_TEXT, textView.getText().toString()
                        + "\n--------------------\n"
                        + "\u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0627\u0632 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\u06cc \u062f\u0631\u0645\u0627\u0646 \u062f\u0631\u062f\u0647\u0627\u06cc \u06a9\u0645\u0631\u060c \u06af\u0631\u062f\u0646 \u0648 \u0632\u0627\u0646\u0648"
                        + "\n"
                        + "\u06a9\u0627\u0631\u06cc \u0627\u0632 \u0645\u0631\u06a9\u0632 \u062c\u0627\u0645\u0639 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u06cc \u0646\u0645\u0648\u0646\u0647"
                        + "\n"
                        + "\u0622\u062f\u0631\u0633: \u0634\u0647\u0631 \u0646\u0645\u0648\u0646\u0647\u060c \u062e\u06cc\u0627\u0628\u0627\u0646 \u0646\u0645\u0648\u0646\u0647"
                        + "\n" + "\u062a\u0644\u0641\u0646: " + "000-00000000 / 000-00000001"
                        + "\n" + "\u0648\u0628 \u0633\u0627\u06cc\u062a: " + "http://clinic.example"
                        + "\n"
                        + "\u0644\u06cc\u0646\u06a9 \u062f\u0631\u06cc\u0627\u0641\u062a  \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631: "
                        + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
                // The call throws ActivityNotFoundException when no app accepts the intent;
                // it is caught and logged below.
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-icon listener, so both ways out deliver the same extra and animation.
        // Any change should be made in both places.
        Intent intent = new Intent();
        intent.setClass(this, Fragment_Activity_KneePain.class);
        intent.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_06_Home_Therapy");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }

    /**
     * Turns each img source into a drawable with explicit bounds, since an image span draws within
     * those bounds.
     */
    private class ImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // Every source starts as the not-found picture. Only an exact, case-sensitive match on
            // "home_therapy.jpg" loads the article's raw-resource image.
            Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);
            if (source.equals("home_therapy.jpg")) {

                drawable = getResources().getDrawable(R.raw.kneepain_treatment_06_home_therapy);
            } 

            Display display = getWindowManager().getDefaultDisplay();
            // This width in pixels is taken from the whole display, not from the TextView.
            int width = display.getWidth();

            // Center the image horizontally on the screen
            drawable.setBounds(width / 2 - drawable.getIntrinsicWidth()/2, 0, width / 2 + drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight());

            // The bounds centre the image horizontally on the screen. For example, width 1440 and
            // intrinsic width 800 give left 320 and right 1120, with top 0 and bottom at the
            // intrinsic height. Integer halving of an odd width drops one pixel.
            return drawable;
        }
    }
}
