/*
 * Shows one article screen built from an HTML asset. The text is read as UTF-8 and converted to
 * styled text, and the inner ImageGetter turns the page's one known image name into a bundled
 * drawable centred on the display. The title and body use the Yekan font, and both back paths
 * return to the back-pain list with a right slide before finishing. The send button shares the
 * plain article text and a signature through an email intent.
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

public class Activity_Article_BackPain_Main_02_Reasons extends Activity {
	
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        
        TextView textView = (TextView)findViewById(R.id.textView);
        
        
        try {
			 StringBuffer buf = new StringBuffer();
			InputStream  inp =  getAssets().open("html/back_pain/main/02_Backpain_Reasons.htm");
			InputStreamReader isr = new InputStreamReader(inp,"UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			
			 // The loop ends when read() returns -1, so an empty asset gives an empty string and
			 // an empty body.
			 while ((ch = in.read()) > -1) {
				 buf.append((char)ch);
			 }
			 in.close(); 
			 
			String myHtmlString = buf.toString();	
			// Every img src in the HTML goes through ImageGetter.getDrawable; the drawable's
			// bounds decide where the image sits in the text.
			Spanned sp = Html.fromHtml(myHtmlString,new ImageGetter(),null);
			textView.setText(sp);
			
			Typeface Face = Typeface.createFromAsset(getAssets(),"fonts/Yekan.ttf"); 
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);			
			float lineSpacingPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());			
			// The 15dp value, 30px at density 2.0, is added between lines on top of the normal
			// height, which the multiplier 1 leaves unchanged.
			textView.setLineSpacing(lineSpacingPixels, 1f);
			
			
      	
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        //baraye estefade az font yekan
        Typeface Face = Typeface.createFromAsset(getAssets(),"fonts/Yekan.ttf");        
               
        //bargozari title activity
        final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
		Page_Title.setText("علل کمر درد");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		
		ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton);
        // Starts a new list screen rather than going back through the stack, then finishes this
        // one so the article does not stay underneath.
        ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), Fragment_Activity_BackPain.class); 			
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right); 			
				finish();					
			}
		});
        
		final Button btnSendArticle = (Button)findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent email = new Intent(android.content.Intent.ACTION_SEND);
				email.setType("message/rfc822");
				email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
				// The subject is read back from the title view, so it always follows the title
				// text set above.
				email.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// getText().toString() drops the spans, so the mail carries plain text without the
				// article's styling or images.
				email.putExtra(android.content.Intent.EXTRA_TEXT,
							textView.getText().toString() + 
							"\n--------------------\n"+
							"ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو" + "\n" +
							"کاری از مرکز جامع توانبخشی دکتر نمونه" +"\n" +
							"آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" +"\n" + 
							"تلفن: "+"000-0000000 / 000-0000001" +"\n" + 
							"وب سایت: "+"http://clinic.example" +"\n" + 
							"لینک دریافت  نرم افزار: "+"http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
							
				try {
					startActivity(email);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});			
		
    }
 @Override
	public void onBackPressed() {
	     		Intent intent = new Intent();
	 			intent.setClass(this, Fragment_Activity_BackPain.class);		 			
	 			startActivity(intent);
	 			overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right); 			 			 			
	 			finish();		             
	    }

 private class ImageGetter implements Html.ImageGetter {
		@Override
		public Drawable getDrawable(String source) {
			
			// Any src other than the one name below falls back to the not-found image.
			Drawable d =  getResources().getDrawable(R.drawable.image_not_found);
            if(source.equals("backpainreasons.jpg")) {
                d = getResources().getDrawable(R.raw.backpain_main_02_reasons);
            }
            
            Display display = getWindowManager().getDefaultDisplay(); 
    		int width = display.getWidth();			
    		
    		// For example, on a 720px display a 1000px image gets left 360-500=-140 and right 860,
    		// so an image wider than the screen overflows on both sides.
    		d.setBounds(width/2 - d.getIntrinsicWidth()/2, 0,width/2 + d.getIntrinsicWidth()/2,d.getIntrinsicHeight());
            return d;				
		}
	};   
   
	
}
