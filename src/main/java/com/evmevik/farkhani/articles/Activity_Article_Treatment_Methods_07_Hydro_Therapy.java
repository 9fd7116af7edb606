/*
 * Renders a hydrotherapy article held as HTML in the assets, using the bundled font, a fixed text
 * size and extra line spacing. Html.fromHtml drives the inner ImageGetter for each img tag, and
 * the getter centres the chosen drawable on the screen. Both the back arrow and onBackPressed
 * return to the treatment-methods list by starting it and finishing this activity. The send button
 * shares the title and the rendered text through an email intent.
 */
package com.evmevik.farkhani.articles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevik.farkhani.bazaar.Activity_Treatment_Methods;
import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Shows one bundled HTML article about hydrotherapy in the shared article layout, with back
 * navigation and email sharing.
 */
public class Activity_Article_Treatment_Methods_07_Hydro_Therapy extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Setting the layout first is needed, because the lookups below search this view tree.
		setContentView(R.layout.article);

		final TextView textView = (TextView) findViewById(R.id.textView);
		
		try 
		{
			final StringBuffer SB_sHTML = new StringBuffer();
			// The path names one fixed asset. Any read failure throws IOException into the catch
			// below, leaving the article text unset while the rest of onCreate still runs.
			InputStream fIn_is = getAssets().open("html/treatment_methods/07_Hydro_Therapy.htm");
			InputStreamReader isr	= new InputStreamReader(fIn_is, "UTF8");
			Reader in 				= new BufferedReader(isr);

			int ch;
			// read() yields -1 only at the end, so the whole file is copied one char at a time
			// into the buffer.
			while ((ch = in.read())> -1)
			{
				SB_sHTML.append((char) ch);
			}	
			in.close();
			
			final String sHTML = SB_sHTML.toString();
          	// ImageGetter is called during this parse for every img tag, before setText sees the
          	// result.
          	final Spanned SpHTML = Html.fromHtml(sHTML, new ImageGetter(), null);
          	textView.setText(SpHTML);
          	
			Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        	textView.setTypeface(Face);
        	textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        	Resources r = getResources();
        	// The line spacing is density-aware: 15 dip at density 1.5 becomes 22.5 px added per
        	// line.
        	float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, r.getDisplayMetrics());
        	textView.setLineSpacing(px, 1);

		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		final Typeface Face; 
		// Declared final so the send listener can read the title text when it is clicked.
		final TextView Page_Title;
		
		Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
        Page_Title.setText("آب درمانی");
        Page_Title.setTypeface(Face);
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		
		ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton);
		// This listener and onBackPressed both start the treatment-methods list and finish this
		// screen, so the article is not kept behind it.
		ivBackButton.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View v) 
			{
				final Intent i = new Intent();
				i.setClass(getApplicationContext(), Activity_Treatment_Methods.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
					finish();
			}
		});
		
		final Button btnSendArticle; 
		btnSendArticle = (Button)findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new Button.OnClickListener()
       	{
			public void onClick(View v) 
			{
				final Intent i = new Intent(Intent.ACTION_SEND);
				// This MIME type restricts the chooser to apps that handle email.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
				i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// The subject comes from the title view. The body is the displayed text as a plain
				// string, plus a separator and a fixed footer, so styling spans are not kept.
				i.putExtra(Intent.EXTRA_TEXT,
				textView.getText().toString() + "\n--------------------\nارسال شده از نرم افزار اندروید درمان دردهای کمر، گردن و زانو" + "\n" + "کاری از مرکز جامع توانبخشی نمونه" + "\n" + "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" + "\n" + "تلفن: " + "021-00000000 / 021-00000001" + "\n" + "وب سایت: " + "http://clinic.example" + "\n" + "لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
				try
				{
					startActivity(i);
				}
				catch (ActivityNotFoundException e)
				{
					// Raised when no app handles the intent. It is logged and otherwise ignored.
					e.printStackTrace();
				}
			}
       	});
	}
	
	/**
	 * Feeds drawables to Html.fromHtml. Only one src name selects the article's raw image, and all
	 * others receive the placeholder.
	 */
	private class ImageGetter implements Html.ImageGetter 
	{
		@SuppressWarnings("deprecation")
		public Drawable getDrawable(String source) 
		{
			Drawable drawable = null;
			drawable = Activity_Article_Treatment_Methods_07_Hydro_Therapy.this.getResources().getDrawable(R.drawable.image_not_found);
			
			if(source.equals("backpainhydrotherapy.jpg"))
			{
				drawable = Activity_Article_Treatment_Methods_07_Hydro_Therapy.this.getResources().getDrawable(R.raw.treatment_methods_07_hydro_therapy);
			}														
			
			Display display = getWindowManager().getDefaultDisplay();

			// Centre the image horizontally on the screen
			int width = display.getWidth();
			// The drawable keeps its intrinsic size, centred on the display width. On a 1440 px
			// screen a 800 px image spans 320 to 1120.
			drawable.setBounds((width/2)-(drawable.getIntrinsicWidth()/2), 0, (width/2)+(drawable.getIntrinsicWidth()/2), drawable.getIntrinsicHeight());
				
			return drawable;
		}
	};
	
	@Override
	public void onBackPressed() 
	{
			// Replaces the default back behaviour without calling super, repeating the back
			// arrow's navigation and animation.
			final Intent i = new Intent();
			i.setClass(this, Activity_Treatment_Methods.class);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				finish();
	}
}
