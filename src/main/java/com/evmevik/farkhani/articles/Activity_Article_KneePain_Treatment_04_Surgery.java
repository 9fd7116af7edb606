/*
 * Displays one knee-pain treatment article. onCreate reads an HTML asset and renders it with
 * Html.fromHtml, using the inner ImageGetter to supply its pictures, then styles the body and a
 * fixed title with a bundled font. The back icon and the system back key both start
 * Fragment_Activity_KneePain with an extra naming this article, and then finish this screen. The
 * send button builds an email intent from the title and body text, so it relies on onCreate having
 * filled both views first.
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

public class Activity_Article_KneePain_Treatment_04_Surgery extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);

        TextView textView = (TextView) findViewById(R.id.textView);

        // Reading html file
        try
        {
            // The asset is decoded as UTF-8 and copied one char at a time. read() returns -1 only
            // at end of stream, so every value cast to char is a whole UTF-16 unit.
            StringBuffer out = new StringBuffer();
            InputStream fis = getAssets().open("html/knee_pain/treatment/04_Surgery.htm");
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
            Reader in = new BufferedReader(isr);

            int ch;

            while ((ch = in.read()) > -1) {
                out.append((char) ch);
            }
            in.close();

            String HTMLFile = out.toString();

            // While parsing, Html.fromHtml calls ImageGetter.getDrawable synchronously for each
            // img tag. The null tag handler leaves unknown tags to the default handling.
            textView.setText(Html.fromHtml(HTMLFile, new ImageGetter(), null));

            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            textView.setTypeface(Face);
            // The body is 16dp, so it does not follow the user's font size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            // Converts 15dp to pixels for the current density, for example 15 × 2.0 = 30px on a
            // density-2 screen. This amount is added to each line, and the multiplier of 1 keeps
            // the normal line height.
            float line_spacing_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            textView.setLineSpacing(line_spacing_px, 1);
        }
        catch (IOException e)
        {
            // If the asset cannot be opened or read, the error is only logged. The body then keeps
            // the layout's own text and styling, while the title and buttons below are still set
            // up.
            e.printStackTrace();
        }

        // The font is loaded again because the body's Face variable exists only inside the try
        // block.
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setText("\u062c\u0631\u0627\u062d\u06cc");
        Page_Title.setTypeface(Face);
        // The title is 18dp, two larger than the body.
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This explicit intent returns to the list screen, and the extra tells that screen
                // which article it is coming back from.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Fragment_Activity_KneePain.class);
                intent.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_04_Surgery");
                startActivity(intent);
                // This must come right after startActivity so the slide animation replaces the
                // default transition.
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                // Finishing removes this article from the back stack, so pressing back on the list
                // screen does not reopen it.
                finish();
            }
        });

        final Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
        btnSendArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "\u0627\u06cc\u0645\u06cc\u0644 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f" });
                // The subject reuses the title text set in onCreate. The body below calls toString
                // on the rendered spanned text, so HTML styling is not carried into the email.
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
                // If no app handles this intent, startActivity throws ActivityNotFoundException,
                // which is caught and logged below.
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
        // This does the same as the back-icon handler, so both exits reach the list with the same
        // extra and animation. Keep the two in step when changing either one.
        Intent intent = new Intent();
        intent.setClass(this, Fragment_Activity_KneePain.class);
        intent.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_04_Surgery");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }

    /**
     * Resolves img sources for Html.fromHtml. It sets each drawable's bounds itself because an
     * image span draws within the bounds it is given.
     */
    private class ImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // Every source starts with the not-found picture. Only the exact, case-sensitive name
            // "surgery.jpg" swaps in the article's image from the raw resources.
            Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);
            if (source.equals("surgery.jpg")) {

                drawable = getResources().getDrawable(R.raw.kneepain_treatment_04_surgery);
            } 

            Display display = getWindowManager().getDefaultDisplay();
            // getWidth returns the whole display width in pixels, not the TextView's width, so the
            // image is centred against the screen.
            int width = display.getWidth();

            // Center the image horizontally on the screen
            drawable.setBounds(width / 2 - drawable.getIntrinsicWidth()/2, 0, width / 2 + drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight());

            // For example, width 1080 and intrinsic width 600 give left 540 − 300 = 240 and right
            // 840, with top 0 and bottom at the intrinsic height. An odd intrinsic width such as
            // 601 loses one pixel to integer division.
            return drawable;
        }
    }
}
