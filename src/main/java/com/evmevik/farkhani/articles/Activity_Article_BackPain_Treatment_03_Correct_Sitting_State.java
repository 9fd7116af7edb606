/*
 * Presents the back-pain treatment article on correcting sitting posture. onCreate reads its HTML
 * asset, parses it with the inner ImageGetter supplying the single known picture, styles the text
 * and sets the title. The back arrow and the back key both relaunch Fragment_Activity_BackPain
 * with a Return_From_Which_Activity extra naming this article, then finish. The send button passes
 * the article to an email intent.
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

public class Activity_Article_BackPain_Treatment_03_Correct_Sitting_State extends Activity {
	
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        
        TextView textView = (TextView)findViewById(R.id.textView);
        
        
        // Only a complete read reaches the styling calls; on an IOException the body keeps its
        // layout defaults while the title is still configured below.
        try {
			 StringBuffer buf = new StringBuffer();
			InputStream  inp =  getAssets().open("html/back_pain/treatment/03_Backpain_Correct_Sitting_State.htm");
			InputStreamReader isr = new InputStreamReader(inp,"UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			
			 // The loop appends one char per read() and ends when read() reports -1 at end of
			 // stream.
			 while ((ch = in.read()) > -1) {
				 buf.append((char)ch);
			 }
			 in.close(); 
			 
			String myHtmlString = buf.toString();	
			// Html.fromHtml asks the ImageGetter for a drawable at each img tag while building the
			// spans.
			Spanned sp = Html.fromHtml(myHtmlString,new ImageGetter(),null);
			textView.setText(sp);
			
			Typeface Face = Typeface.createFromAsset(getAssets(),"fonts/Yekan.ttf"); 
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);			
			// 15dp in pixels, e.g. 15 × 1.5 = 22.5px at density 1.5; it is added to every line
			// while the multiplier 1f keeps the normal line height.
			float lineSpacingPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());			
			textView.setLineSpacing(lineSpacingPixels, 1f);
			
			
      	
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        //baraye estefade az font yekan
        Typeface Face = Typeface.createFromAsset(getAssets(),"fonts/Yekan.ttf");        
               
        //bargozari title activity
        final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
		Page_Title.setText("تصحیح حالت نشستن");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		
		ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
	 			// The extra names this article so the menu screen can tell where the user returned
	 			// from; finish then keeps this article off the back stack.
	 			intent.setClass(getApplicationContext(), Fragment_Activity_BackPain.class);		 			
	 			intent.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_03_Correct_Sitting_State");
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
				// The message/rfc822 type restricts the chooser to email-capable apps.
				email.setType("message/rfc822");
				email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"ایمیل گیرنده را اینجا بنویسید"});
				email.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// toString on the view text drops the spans, so the body is plain article text
				// with a fixed footer appended and no images.
				email.putExtra(android.content.Intent.EXTRA_TEXT,
							textView.getText().toString() + 
							"\n--------------------\n"+
							"ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو" + "\n" +
							"کاری از مرکز جامع توانبخشی دکتر نمونه" +"\n" +
							"آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" +"\n" + 
							"تلفن: "+"000-0000000 / 000-0000001" +"\n" + 
							"وب سایت: "+"http://clinic.example" +"\n" + 
							"لینک دریافت  نرم افزار: "+"http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
							
				// If no app accepts the intent, the exception is logged and the tap has no further
				// effect.
				try {
					startActivity(email);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});			
		
    }
 /**
  * Uses the same target, extra and animation as the back arrow instead of the default back
  * behavior.
  */
 @Override
	public void onBackPressed() {
	     		Intent intent = new Intent();
	 			intent.setClass(this, Fragment_Activity_BackPain.class);	 			
	 			intent.putExtra("Return_From_Which_Activity", "Article_BackPain_Treatment_03_Correct_Sitting_State");
	 			startActivity(intent);
	 			overridePendingTransition(R.anim.slide_in_to_right,R.anim.slide_out_to_right); 			 			 			
	 			finish();		             
	    }

 /**
  * Returns the sitting-posture drawable only for the exact src name checked below; any other name
  * yields image_not_found.
  */
 private class ImageGetter implements Html.ImageGetter {
		@Override
		public Drawable getDrawable(String source) {
			
			Drawable d =  getResources().getDrawable(R.drawable.image_not_found);
            if(source.equals("backpaincorrectsettingstateimg.jpg")) {
                d = getResources().getDrawable(R.raw.backpain_treatment_03_correct_sitting_state);
            }
       
            Display display = getWindowManager().getDefaultDisplay(); 
    		int width = display.getWidth();			
    		
    		// Centers the drawable in screen pixels at its intrinsic size: for a width of 1440 and
    		// an intrinsic width of 600, the bounds are 420 to 1020 horizontally and 0 to the
    		// intrinsic height vertically.
    		d.setBounds(width/2 - d.getIntrinsicWidth()/2, 0,width/2 + d.getIntrinsicWidth()/2,d.getIntrinsicHeight());
            return d;				
		}
	};   
   
	
}
