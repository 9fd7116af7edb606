/*
 * Shows a knee article stored as an HTML asset: the file is read as UTF-8, parsed with the inner
 * image getter to supply its four images, and styled with a font asset, a text size and extra line
 * spacing. The title view receives a fixed string. The back icon and the system back key both
 * start Fragment_Activity_KneePain with no extras, then finish this screen. The send button puts
 * the title, the plain article text and a fixed footer into an email-type ACTION_SEND.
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

public class Activity_Article_KneePain_Main_01_Knee_Anatomy extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article);

        // Final since the send listener captures it to build the message body.
        final TextView textView = (TextView) findViewById(R.id.textView);
        try
        {
            StringBuffer fileContent = new StringBuffer();
            // If this asset cannot be opened, the IOException is caught below; the text view then
            // keeps its layout text and gets none of the font or spacing settings from this try
            // block.
            InputStream fis = getAssets().open("html/knee_pain/main/01_Knee_Anatomy.htm");
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
            Reader in = new BufferedReader(isr);
            int ch;
            // read returns a char value from 0 to 65535, or -1 at end of stream, so the cast is
            // lossless; an empty file leads to empty text.
            while ((ch = in.read()) > -1)
            {
                fileContent.append((char) ch);
            }
            in.close();
            String html = fileContent.toString();
            // fromHtml asks the image getter for a drawable synchronously at each img tag; the
            // null tag handler means unknown tags are skipped.
            textView.setText(Html.fromHtml(html, new ImageGetter(), null));

            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            textView.setTypeface(Face);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            float dp = 15; // Set the value in dp here...
            // The 15 dp spacing is scaled by density, for example to 30 px at density 2.0, and
            // added between lines; the multiplier of 1 keeps the normal line height.
            float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
            textView.setLineSpacing(fpixels, 1.f);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        // Set Custom Font and Size for Title
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        // Final so its text can be reused as the email subject.
        final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
        Page_Title.setText("آناتومی زانو");
        Page_Title.setTypeface(Face);
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // Set listener for back button
        ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                Intent i = new Intent();
                // Unlike the back-pain articles, no extra is sent, so the knee list opens without
                // knowing which article was left.
                i.setClass(getApplicationContext(), Fragment_Activity_KneePain.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                // Finishing right after the start drops this article from the back stack.
                finish();
            }
        });

        // Set listener for send article button
        Button btnSendArticle = (Button)findViewById(R.id.btnSendArticle);
        btnSendArticle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // This MIME type makes mainly email apps match the intent.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
                i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
                // The body is the rendered text without markup, followed by a dashed separator and
                // the footer lines.
                i.putExtra(Intent.EXTRA_TEXT, textView.getText().toString()
                        + "\n--------------------\n" +
                        "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو" + "\n" +
                        "کاری از مرکز جامع توانبخشی دکتر نمونه" + "\n" +
                        "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" + "\n" +
                        "تلفن: 000-0000000 / 000-0000001" + "\n" +
                        "وب سایت: http://clinic.example" + "\n" +
                        "لینک دریافت  نرم افزار: http://cafebazaar.ir/app/com.example.rehab/?l=fa");
                try
                {
                    startActivity(i);
                }
                catch (ActivityNotFoundException e)
                {
                    // With no matching app, the exception is only logged and the user is told
                    // nothing.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same behaviour as the back icon; super is skipped, so only the explicit finish closes the
     * screen.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent();
        i.setClass(this, Fragment_Activity_KneePain.class);
        startActivity(i);

        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }

    /**
     * Maps each img src in the knee HTML to a bundled drawable and positions it.
     */
    private class ImageGetter implements Html.ImageGetter
    {
        public Drawable getDrawable(String source)
        {
            //  Default image
            Drawable d = getResources().getDrawable(R.drawable.image_not_found);

            // Each of the four checks runs independently; because the names differ, at most one
            // matches, and an unknown src keeps the fallback, so null is never returned.
            if (source.equals("knee1.jpg")) d = getResources().getDrawable(R.raw.kneepain_main_01_knee1);
            if (source.equals("knee2.jpg")) d = getResources().getDrawable(R.raw.kneepain_main_01_knee2);
            if (source.equals("knee3.jpg")) d = getResources().getDrawable(R.raw.kneepain_main_01_knee3);
            if (source.equals("knee4.jpg")) d = getResources().getDrawable(R.raw.kneepain_main_01_knee4);

            Display display = getWindowManager().getDefaultDisplay();
            // Full display width in pixels, not the width of the text view.
            int width  = display.getWidth();

            // Center the image horizontally on the screen
            d.setBounds(width/2 - d.getIntrinsicWidth()/2,0,width/2+d.getIntrinsicWidth()/2, d.getIntrinsicHeight());
            // The drawable is centred on the display midpoint: for width 1080 and an intrinsic
            // size of 600x450, the bounds are left 240, top 0, right 840 and bottom 450; an odd
            // intrinsic width loses one pixel to integer division.
            return d;
        }
    }

}
