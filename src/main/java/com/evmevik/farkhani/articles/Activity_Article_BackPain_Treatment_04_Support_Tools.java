/*
 * Loads an HTML article from the app's assets, decodes it as UTF-8 and renders it into the shared
 * article layout, with inline images supplied by the inner image getter. The body and the title
 * are styled with a font asset and fixed dp sizes. The back icon and the system back key both open
 * Fragment_Activity_BackPain with an extra naming this article, then finish this screen. The send
 * button passes the title and the rendered plain text, plus a fixed footer, to an app that accepts
 * an email-type ACTION_SEND.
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

import com.evmevik.farkhani.bazaar.Fragment_Activity_BackPain;
import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Activity_Article_BackPain_Treatment_04_Support_Tools extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article);

        // Final because the send listener below captures it and reads its text when clicked.
        final TextView textView = (TextView) findViewById(R.id.textView);
        try
        {
            StringBuffer fileContent = new StringBuffer();
            // If the asset is missing, open throws IOException, which is caught below; the view
            // then keeps the layout's own text and also skips the font and spacing steps, since
            // they share this try block.
            InputStream fis = getAssets().open("html/back_pain/treatment/04_Backpain_Support_Tools.htm");
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
            Reader in = new BufferedReader(isr);
            int ch;
            // read returns one UTF-16 unit from 0 to 65535, or -1 at end of stream, so the char
            // cast keeps every value; an empty file yields an empty string.
            while ((ch = in.read()) > -1)
            {
                fileContent.append((char) ch);
            }
            in.close();
            String html = fileContent.toString();
            // fromHtml calls ImageGetter.getDrawable synchronously once for each img tag during
            // parsing; with a null tag handler, unknown tags are dropped.
            textView.setText(Html.fromHtml(html, new ImageGetter(), null));

            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            textView.setTypeface(Face);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            float dp = 15; // Set the value in dp here...
            // Converts 15 dp to pixels using the screen density; at density 2.0 this gives 30 px
            // of extra space per line, and the multiplier of 1 leaves the font's own line height
            // unchanged.
            float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
            textView.setLineSpacing(fpixels, 1.f);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        // Set Custom Font and Size for Title
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        // Final so the send listener can use its current text as the email subject.
        final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
        Page_Title.setText("حمایت کننده های کمری");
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
                // Explicit target plus the extra lets the listing screen tell which article it is
                // returning from.
                i.setClass(getApplicationContext(), Fragment_Activity_BackPain.class);
                i.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_04_Support_Tools");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                // Finishing after the start removes this article from the back stack, so repeated
                // visits do not pile up copies.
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
                // This MIME type limits the matching apps mostly to mail clients.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
                i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
                // toString on the rendered text drops HTML styling, so the body is plain text with
                // the footer appended after a dashed separator.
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
                    // When no app can handle the intent, the exception is only logged and the user
                    // sees no message.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Mirrors the back icon so both exits behave alike; super is not called, so the screen closes
     * only through the explicit finish.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent();
        i.setClass(this, Fragment_Activity_BackPain.class);
        i.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_04_Support_Tools");
        startActivity(i);

        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }

    /**
     * Resolves each img src of the article HTML to a drawable sized and placed for the text view.
     */
    private class ImageGetter implements Html.ImageGetter
    {
        public Drawable getDrawable(String source)
        {
            //  Default image
            Drawable d = getResources().getDrawable(R.drawable.image_not_found);

            // Exact, case-sensitive match; any other src keeps the fallback image, so the method
            // never returns null.
            if (source.equals("backpainsupportingtools.jpg")) d = getResources().getDrawable(R.raw.backpain_treatment_04_support_tools);

            Display display = getWindowManager().getDefaultDisplay();
            // Full display width in pixels, not the text view's width.
            int width  = display.getWidth();

            // Center the image horizontally on the screen
            d.setBounds(width/2 - d.getIntrinsicWidth()/2,0,width/2+d.getIntrinsicWidth()/2, d.getIntrinsicHeight());
            // The bounds centre the image on the display's midpoint: for width 1080 and an
            // intrinsic size of 400x300, left is 340, right is 740, top is 0 and bottom is 300; an
            // image wider than the display gets a negative left.
            return d;
        }
    }

}
