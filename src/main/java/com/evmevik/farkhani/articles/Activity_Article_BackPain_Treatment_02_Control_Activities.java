/*
 * Displays the back-pain treatment article on controlling daily activities. onCreate loads its
 * HTML asset, converts it to spans with the inner ImageGetter resolving four named pictures,
 * styles the text and sets the title. Leaving through the back arrow or the back key restarts
 * Fragment_Activity_BackPain with a Return_From_Which_Activity extra naming this article and
 * finishes this screen. The send button shares the article text through an email intent.
 */
package com.evmevik.farkhani.articles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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

import com.evmevik.farkhani.bazaar.Fragment_Activity_BackPain;
import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Activity_Article_BackPain_Treatment_02_Control_Activities extends Activity {
	
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        
        TextView textView = (TextView)findViewById(R.id.textView);
        
        
        // Font, size and spacing for the body are set only after a successful read; an IOException
        // skips them and leaves the view with its layout defaults.
        try {
			 StringBuffer buf = new StringBuffer();
			InputStream  inp =  getAssets().open("html/back_pain/treatment/02_Backpain_Control_Activities.htm");
			InputStreamReader isr = new InputStreamReader(inp,"UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			
			 // Each read() yields a single char as an int until it returns -1 at end of stream;
			 // the asset is decoded as UTF-8 by the reader wrapped around it.
			 while ((ch = in.read()) > -1) {
				 buf.append((char)ch);
			 }
			 in.close(); 
			 
			String myHtmlString = buf.toString();	
			// The ImageGetter is called during this parse, once per img tag, before the spans
			// reach the view.
			Spanned sp = Html.fromHtml(myHtmlString,new ImageGetter(),null);
			textView.setText(sp);
			
			Typeface Face = Typeface.createFromAsset(getAssets(),"fonts/Yekan.ttf"); 
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);			
			// 15dp becomes density-dependent pixels, e.g. 15 × 3.0 = 45px at density 3; this extra
			// space is added to each line on top of its normal height.
			float lineSpacingPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());			
			textView.setLineSpacing(lineSpacingPixels, 1f);
			
			
      	
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        //baraye estefade az font yekan
        Typeface Face = Typeface.createFromAsset(getAssets(),"fonts/Yekan.ttf");        
               
        //bargozari title activity
        final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
		Page_Title.setText("کنترل فعالیت های روزمره");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		
		ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
	 			// Uses the application context to start the menu activity; the extra tells the
	 			// receiving screen which article it came back from.
	 			intent.setClass(getApplicationContext(), Fragment_Activity_BackPain.class);		 			
	 			intent.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_02_Control_Activities");
	 			startActivity(intent);
	 			// Called after startActivity so the slide-out animation replaces the default
	 			// transition for this switch.
	 			overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right); 			 			 			
	 			finish();		
			}
		});
        
		final Button btnSendArticle = (Button)findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent email = new Intent(android.content.Intent.ACTION_SEND);
				// With message/rfc822 as the type, only apps that handle email messages are
				// offered.
				email.setType("message/rfc822");
				email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
				email.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// The subject is the page title, and the body is the span-free text of the article
				// plus a fixed footer; images are not sent.
				email.putExtra(android.content.Intent.EXTRA_TEXT,
							textView.getText().toString() + 
							"\n--------------------\n"+
							"ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو" + "\n" +
							"کاری از مرکز جامع توانبخشی دکتر نمونه" +"\n" +
							"آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" +"\n" + 
							"تلفن: "+"000-0000000 / 000-0000001" +"\n" + 
							"وب سایت: "+"http://clinic.example" +"\n" + 
							"لینک دریافت  نرم افزار: "+"http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
				
				// When no app can handle the intent, the ActivityNotFoundException is logged and
				// nothing else happens.
				try {
					startActivity(email);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});			
		
    }
 /**
  * Behaves the same as the back arrow, including the Return_From_Which_Activity extra, and never
  * calls super.onBackPressed.
  */
 @Override
	public void onBackPressed() {
	     		Intent intent = new Intent();
	 			intent.setClass(this, Fragment_Activity_BackPain.class);	 			
	 			intent.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_02_Control_Activities");
	 			startActivity(intent);
	 			overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right); 			 			 			
	 			finish();		             
	    }

 /**
  * Resolves each img src to one of four raw drawables by exact, case-sensitive name, keeping
  * image_not_found when none matches.
  */
 private class ImageGetter implements Html.ImageGetter {
		@Override
		public Drawable getDrawable(String source) {
			
			Drawable d =  getResources().getDrawable(R.drawable.image_not_found);
            // Each if is checked in turn; because the four names are distinct, at most one
            // overrides the default.
            if(source.equals("backpaincontrolactivities1.jpg")) {
                d = getResources().getDrawable(R.raw.backpain_treatment_02_control_activities1);
            }
          
            if(source.equals("backpaincontrolactivities2.jpg")) {
                d = getResources().getDrawable(R.raw.backpain_treatment_02_control_activities2);
            }
            
            if(source.equals("backpaincontrolactivities3.jpg")) {
                d = getResources().getDrawable(R.raw.backpain_treatment_02_control_activities3);
            }
            
            if(source.equals("backpaincontrolactivities4.jpg")) {
                d = getResources().getDrawable(R.raw.backpain_treatment_02_control_activities4);
            }
            
            Display display = getWindowManager().getDefaultDisplay(); 
    		int width = display.getWidth();			
    		
    		// Places the image at its intrinsic size, centered on the screen width: for a width of
    		// 720 and an intrinsic width of 300, the left edge is 360 − 150 = 210 and the right
    		// edge 510, with the top at 0.
    		d.setBounds(width/2 - d.getIntrinsicWidth()/2, 0,width/2 + d.getIntrinsicWidth()/2,d.getIntrinsicHeight());
            return d;				
		}
	};   
   
	
}
