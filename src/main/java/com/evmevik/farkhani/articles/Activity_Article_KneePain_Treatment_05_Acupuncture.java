/*
 * Renders the acupuncture article of the knee-pain treatment series from an HTML asset, with
 * pictures resolved by the inner ImageGetter and text set in a bundled font. Leaving by the back
 * icon or the back key opens Fragment_Activity_KneePain, passing an extra that names this article,
 * and closes this screen. A send button shares the title and plain body text through an email
 * intent, reading both views as onCreate left them.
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

public class Activity_Article_KneePain_Treatment_05_Acupuncture extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);

        TextView textView = (TextView) findViewById(R.id.textView);

        // Reading html file
        try
        {
            // StringBuffer collects the decoded text. The loop ends only when read() reports -1 at
            // end of stream, so the whole file is taken in before parsing.
            StringBuffer out = new StringBuffer();
            InputStream fis = getAssets().open("html/knee_pain/treatment/05_Acupuncture.htm");
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
            Reader in = new BufferedReader(isr);

            int ch;

            while ((ch = in.read()) > -1) {
                out.append((char) ch);
            }
            in.close();

            String HTMLFile = out.toString();

            // Parsing runs immediately, and each img tag is resolved through ImageGetter during
            // this call. Passing null as the tag handler leaves unrecognised tags to the default
            // behaviour.
            textView.setText(Html.fromHtml(HTMLFile, new ImageGetter(), null));

            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            textView.setTypeface(Face);
            // A fixed 16dp size ignores the user's system font-size preference.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            // Extra line spacing of 15dp comes to about 45px at density 3.0. It is added on top of
            // the normal height, which the multiplier of 1 leaves unchanged.
            float line_spacing_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            textView.setLineSpacing(line_spacing_px, 1);
        }
        catch (IOException e)
        {
            // A missing or unreadable asset is only logged. In that case the body styling above is
            // skipped, but the title, back icon and send button are still configured.
            e.printStackTrace();
        }

        // This is a second font load, because the earlier Face is local to the try block.
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setText("\u0637\u0628 \u0633\u0648\u0632\u0646\u06cc");
        Page_Title.setTypeface(Face);
        // At 18dp the title is slightly larger than the 16dp body and, like it, ignores the system
        // font scale.
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Fragment_Activity_KneePain.class);
                // The returning extra identifies this article to the list screen.
                intent.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_05_Acupuncture");
                startActivity(intent);
                // Called after startActivity so the slide-out animation takes effect for this
                // transition.
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                // Closing here means the list screen, not this article, stays on the back stack.
                finish();
            }
        });

        final Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
        btnSendArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // Declaring the message/rfc822 type lets only email-capable apps offer to handle
                // the intent.
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "\u0627\u06cc\u0645\u06cc\u0644 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f" });
                // The subject is taken from the title view. The body text below is the rendered
                // text converted to a plain string, so formatting is dropped.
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
                // An ActivityNotFoundException from this call, when no email app is present, is
                // caught and logged below.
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
        // Same steps as the back icon, so both paths give the list screen the same extra and slide
        // animation.
        Intent intent = new Intent();
        intent.setClass(this, Fragment_Activity_KneePain.class);
        intent.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_05_Acupuncture");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }

    /**
     * Supplies a drawable for each img tag and positions it itself, because an image span draws
     * within the drawable's bounds.
     */
    private class ImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // Every source starts with the not-found image. Only a source equal to
            // "acupuncture.jpg", matched case-sensitively, gets the article's picture from raw
            // resources.
            Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);
            if (source.equals("acupuncture.jpg")) {

                drawable = getResources().getDrawable(R.raw.kneepain_treatment_05_acupuncture);
            } 

            Display display = getWindowManager().getDefaultDisplay();
            // This is the full display width in pixels and is independent of the TextView's
            // padding or size.
            int width = display.getWidth();

            // Center the image horizontally on the screen
            drawable.setBounds(width / 2 - drawable.getIntrinsicWidth()/2, 0, width / 2 + drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight());

            // The bounds centre the image on the screen. For example, width 720 and intrinsic
            // width 400 give left 160 and right 560, with top 0 and bottom at the intrinsic
            // height. An image wider than the screen gets a negative left edge.
            return drawable;
        }
    }
}
