/*
 * Displays one knee-pain treatment article. onCreate loads a bundled UTF-8 HTML asset into a
 * string and renders it into the article TextView, resolving images through the inner ImageGetter,
 * then sets fonts and sizes for the text and the title. The back arrow and the system back key
 * each start Fragment_Activity_KneePain with an extra identifying this article, apply a slide
 * animation and finish. The send button passes the displayed text with a fixed footer to an email
 * app.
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

public class Activity_Article_KneePain_Treatment_08_Laser_Therapy extends Activity {
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.article);
	        
	        TextView textView = (TextView) findViewById(R.id.textView);
	        
	       
	    	try {
	    		StringBuffer buffer = new StringBuffer();
	            InputStream fis;
			
					fis = getAssets().open("html/knee_pain/treatment/08_Laser_Therapy.htm");
	            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
	            Reader in = new BufferedReader(isr);
	                 
	            int ch;
	            // The loop stops only when read() returns -1 at the end of the stream, appending
	            // each char as it is read.
	            while ((ch = in.read()) > -1) {
	                buffer.append((char)ch);
	            }
	        in.close();
	        String html = buffer.toString();
	        
	        // For every img tag, Html.fromHtml asks ImageGetter.getDrawable for a drawable; the
	        // null tag handler leaves unknown tags without custom handling.
	        textView.setText(Html.fromHtml(html, new ImageGetter(), null));
	        
	        // Because these lines are inside the try, an IOException from the asset also skips the
	        // custom font, text size and line spacing.
	        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
	    	textView.setTypeface(Face);
	        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	        
	        // increase line height
	        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, 
	        		getResources().getDisplayMetrics());
	        // 15 dip becomes pixels for the current density, e.g. about 45 px at density 3.0, and
	        // is added to each line's height with a multiplier of 1.
	        textView.setLineSpacing(px, 1f);
	    	} catch (IOException e) {
				e.printStackTrace();
			}
	        
	        
	        // Specify a UI element 
	        
	        final TextView Page_Title;
	    	final ImageView ivBackButton;
	    	// Set Custom Font
	        Typeface Title_Font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
	        
	    	// Page_Title is final since the send listener reads its text for the email subject.
	    	Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
	        Page_Title.setText("لیزر درمانی");   		// Set Page Title
	        Page_Title.setTypeface(Title_Font);                  		// Set this Title Font
	        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);		// Set Title Font Size (in DIP)
	      
	    	ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
	    	ivBackButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Goto Activity KneePain
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Fragment_Activity_KneePain.class);
					// This value identifies the returning article to Fragment_Activity_KneePain
					// and must match the one used in onBackPressed.
					i.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_08_Laser_Therapy");
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
					// finish keeps this article from staying on the back stack beneath the newly
					// started activity.
					finish(); 
				}
	    	});  
	        
	    	// Send Button
	    	Button btnSendArticle;
	    	btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
	    	btnSendArticle.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Call the default application for sending an email
					Intent i = new Intent(Intent.ACTION_SEND);
					// Using message/rfc822 restricts the targets to apps that declare they handle
					// email.
					i.setType("message/rfc822");
					i.putExtra(Intent.EXTRA_EMAIL, new String[]{"ایمیل گیرنده را اینجا بنویسید"});
					i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString()); 		// subject of the email
					
					// The TextView's plain text drops markup and images; textView is captured by
					// this listener, so it must not be reassigned in onCreate.
					String Email_Content = textView.getText().toString();						// get email body text
			    		// A separator and fixed footer lines are appended, each on a new line
			    		// after the article.
			    		Email_Content += "\n" + "--------------------";
				    	Email_Content += "\n" + "ارسال شده از نرم افزار اندروید درمان دردهای کمر، گردن و زانو";
				    	Email_Content += "\n" + "کاری از مرکز جامع توانبخشی دکتر نمونه";
				    	Email_Content += "\n" + "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱";
				    	Email_Content += "\n" + "تلفن: "+"000-00000000";
				    	Email_Content += "\n" + "وب سایت: "+"http://clinic.example";
				    	Email_Content += "\n" + "لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa";
					
					i.putExtra(Intent.EXTRA_TEXT, Email_Content); 							// email body 
					
					
						
		            // With no app able to handle the send intent, ActivityNotFoundException is
		            // thrown and only logged, so the tap has no visible effect.
		            try {
		            	startActivity(i);
		            } catch (ActivityNotFoundException e) {
		            	e.printStackTrace();
		            }
		            
			    	
				}});
		    		}	 
	  
	    /**
	     * Back does not simply close; it opens Fragment_Activity_KneePain with the same extra and
	     * animation as the back arrow.
	     */
	    @Override
		public void onBackPressed() 
		{	
				// Goto Activity KneePain
				Intent i = new Intent();
				i.setClass(this, Fragment_Activity_KneePain.class);
				i.putExtra("Return_From_Which_Activity", "Article_KneePain_Treatment_08_Laser_Therapy");
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				finish();
	     }
	    
	    private class ImageGetter implements Html.ImageGetter {
	    	 
		    @Override
		    public Drawable getDrawable(String source) {
		    	// Every source except the one matched filename keeps the image_not_found drawable.
		    	Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);
		        // get the actual source
		    	if (source.equals("laser_therapy.jpg"))
		    		drawable = getResources().getDrawable(R.raw.kneepain_treatment_08_laser_therapy);

		        
		    	Display display = getWindowManager().getDefaultDisplay(); 
				int width = display.getWidth();  

		    	// The image is centred across the screen width in pixels at its intrinsic size,
		    	// e.g. width 720 with a 300 px image gives left 210 and right 510; integer
		    	// division drops a pixel when the intrinsic width is odd.
		    	drawable.setBounds(
			   		width/2 - drawable.getIntrinsicWidth()/2, 		// left
			   		0, 														// top
			   		width/2 + drawable.getIntrinsicWidth()/2, 		// right
			   		drawable.getIntrinsicHeight());							// bottom
		    	
		        return drawable;
		        }
		    };

	  
}
