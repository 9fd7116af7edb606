/*
 * Displays one knee-pain article. onCreate reads a UTF-8 HTML asset and renders it with
 * Html.fromHtml, using the inner ImageGetter for pictures, then styles it with the Yekan font and
 * extra line spacing. It also sets the title. The back icon and onBackPressed both start
 * Fragment_Activity_KneePain and finish this activity, and a send button passes the title and
 * article text to an email app.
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

public class Activity_Article_KneePain_Main_04_Knee_Prevention extends Activity 
{
	
	/**
	 * The title and buttons are set up outside the try, so they still work when the asset cannot
	 * be read; in that case the text view keeps its layout default.
	 */
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.article);
		final TextView textView = (TextView) findViewById(R.id.textView);
	
		
		// reading text file from assets into textView
		try 
		{
			StringBuffer buffer = new StringBuffer();		
			InputStream fis = getAssets().open("html/knee_pain/main/04_Knee_Prevention.htm");
			// Decoding as UTF-8 keeps multi-byte characters intact; the loop then appends one char
			// at a time until read() returns -1 at end of stream.
			InputStreamReader isr = new InputStreamReader(fis,"UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			
			while ((ch = in.read()) > -1)
			{
				buffer.append((char)ch);
			}
			in.close();
			
			String html = buffer.toString();
			
			// Call image handler instance of  Html.ImageGetter to handle get images from html 			
			textView.setText(Html.fromHtml(html, new ImageGetter(), null));
			
			
			Typeface Face = Typeface.createFromAsset(this.getAssets(), "fonts/" + "Yekan.ttf");
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			float dip = 15f;
			Resources r = getResources();
			// 15 dip is scaled by screen density, for example to 22.5 px at density 1.5, and that
			// amount is added to every line's height while the multiplier stays at 1.0.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
			textView.setLineSpacing(px, 1.0f);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Set page title and custom font
		final Typeface Face = Typeface.createFromAsset(this.getAssets(), "fonts/" + "Yekan.ttf");
		// Final so the send button's listener can read this title later as the email subject.
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("پیشگیری از زانو درد");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		
		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivBackButton.setOnClickListener(new View.OnClickListener()
    	{			
			@Override
			public void onClick(View arg0) 
			{
				// send to previous activity
				Intent i = new Intent();
	     		i .setClass( getApplicationContext(), Fragment_Activity_KneePain.class);
	     		startActivity(i);
	     		// Called right after startActivity so the right-sliding pair replaces the default
	     		// transition animation.
	     		overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right);
				finish();					
			}
		});
		
		Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View arg0) 
			{
					Intent i = new Intent(android.content.Intent.ACTION_SEND); 
			     	// The rfc822 type limits the chooser to apps that handle email; the recipient
			     	// array holds one prompt string for the user to overwrite.
			     	i.setType("message/rfc822");
			     	i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"ایمیل گیرنده را اینجا بنویسید"});
				    i.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString() );
				    // toString drops the HTML styling, so the body is the plain article text
				    // followed by a separator line and a fixed signature block.
				    i.putExtra(android.content.Intent.EXTRA_TEXT, textView.getText().toString() + "\n--------------------\n" 
				    			+ "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو" + "\n"
				    			+ "کاری از کلینیک نمونه" + "\n"
				    			+ "آدرس: نشانی نمونه" + "\n"
				    			+ "تلفن: " + "000-00000000 / 000-00000000" + "\n"
				    			+ "وب سایت: " + "http://clinic.example" + "\n"
				    			+ "لینک دریافت " +" نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa"
				    		  );
				      
				    // If no app can handle the intent, ActivityNotFoundException is caught and
				    // only logged, so the tap has no visible effect.
				    try
				    {
				    	startActivity(i);
				    }
				    catch (ActivityNotFoundException e)
				    {
				    	e.printStackTrace();
				    }
			}
		});
		
	}

	// Back key Handler
	 @Override
	 public void onBackPressed() 
	 {
		// send to previous activity
		Intent i = new Intent();
 	    i .setClass(Activity_Article_KneePain_Main_04_Knee_Prevention.this, Fragment_Activity_KneePain.class);
 	    startActivity(i);
 	    overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right);
		finish();
	 }
	
	
	// This private class handles getting images from html according to image names that exist in html. 
	private class ImageGetter implements Html.ImageGetter 
	{
	    /**
	     * Html.fromHtml calls this for each img tag, passing its src. Any name other than
	     * knee_prevention.jpg gets the image_not_found picture.
	     */
	    @Override
	    public Drawable getDrawable(String source) 
	    {
	        Drawable drawable = null;
	        
	        // default image for images that aren't exists in app
	        drawable = getResources().getDrawable(R.drawable.image_not_found);

	        // if we have image source name 
	        if(source.equals("knee_prevention.jpg"))
	        {	
	            // use the bundled image for this source name
	        	drawable = getResources().getDrawable(R.raw.kneepain_main_04_knee_prevention);            
	        }
	             	
	        Display display = getWindowManager().getDefaultDisplay();
	        int width = display.getWidth();

	        // Centres the image on the screen's midpoint at its intrinsic size. A 720 px display
	        // and a 400 px wide image give left 360 − 200 = 160 and right 360 + 200 = 560.
	        drawable.setBounds(width/2 - drawable.getIntrinsicWidth()/2, 0,
	        					width/2 + drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight());
	            
	        return drawable;
	    }
	};	
	
}
