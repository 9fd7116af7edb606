/*
 * Renders a bundled HTML article decoded as UTF-8 into the shared article layout, resolving its
 * images through the inner image getter, and applies a font asset, text size and extra line
 * spacing. A fixed title string goes into the title view. Both back paths, the icon and the system
 * key, start Fragment_Activity_BackPain with an extra identifying this article and then finish.
 * The send button builds an email-type ACTION_SEND from the title, the plain text of the article
 * and a fixed footer.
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

public class Activity_Article_BackPain_Treatment_05_Surgery extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article);

        // Declared final because the send listener captures it and reads its text later.
        final TextView textView = (TextView) findViewById(R.id.textView);
        try
        {
            StringBuffer fileContent = new StringBuffer();
            // A missing asset makes open throw IOException; the catch below then leaves the
            // layout's text in place, and the font and spacing settings inside this try are not
            // applied either.
            InputStream fis = getAssets().open("html/back_pain/treatment/05_Backpain_Surgery.htm");
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
            Reader in = new BufferedReader(isr);
            int ch;
            // Each read returns one char value or -1 at end, so the loop copies the whole file; an
            // empty asset gives an empty string.
            while ((ch = in.read()) > -1)
            {
                fileContent.append((char) ch);
            }
            in.close();
            String html = fileContent.toString();
            // The image getter is called during this parse, once for each img tag, before setText
            // runs; a null tag handler ignores unsupported tags.
            textView.setText(Html.fromHtml(html, new ImageGetter(), null));

            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            textView.setTypeface(Face);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            float dp = 15; // Set the value in dp here...
            // 15 dp becomes pixels through the display metrics, for example 45 px at density 3.0,
            // and is added as extra space between lines with a multiplier of 1.
            float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
            textView.setLineSpacing(fpixels, 1.f);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        // Set Custom Font and Size for Title
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        // Final so the send listener can read it as the subject.
        final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
        Page_Title.setText("جراحی");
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
                // The extra tells the listing screen which article the user came back from.
                i.setClass(getApplicationContext(), Fragment_Activity_BackPain.class);
                i.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_05_Surgery");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                // Finish follows startActivity, so this article leaves the back stack instead of
                // staying under the list.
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
                // The email MIME type narrows the apps that match this intent.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
                i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
                // getText().toString() gives the rendered text without markup; the footer follows
                // a dashed line.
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
                    // If no app matches, the failure is only logged and nothing is shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same steps as the back icon; without a super call, the screen closes only through this
     * finish.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent();
        i.setClass(this, Fragment_Activity_BackPain.class);
        i.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_05_Surgery");
        startActivity(i);

        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }

    /**
     * Supplies drawables to fromHtml for each img source in the article.
     */
    private class ImageGetter implements Html.ImageGetter
    {
        public Drawable getDrawable(String source)
        {
            //  Default image
            Drawable d = getResources().getDrawable(R.drawable.image_not_found);

            // Only this exact src name gets the article image; every other name keeps the
            // fallback, so a drawable is always returned.
            if (source.equals("backpainsurgery.jpg")) d = getResources().getDrawable(R.raw.backpain_treatment_05_surgery);

            Display display = getWindowManager().getDefaultDisplay();
            // The width is the display's full pixel width, not the text view's.
            int width  = display.getWidth();

            // Center the image horizontally on the screen
            d.setBounds(width/2 - d.getIntrinsicWidth()/2,0,width/2+d.getIntrinsicWidth()/2, d.getIntrinsicHeight());
            // The image is centred on half the display width: a width of 720 and an intrinsic
            // width of 500 give left 110 and right 610, with top 0 and the bottom at the intrinsic
            // height.
            return d;
        }
    }

}
