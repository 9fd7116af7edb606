/*
 * Shows the local-injection article for neck pain. onCreate reads the HTML asset char by char,
 * renders it through Html.fromHtml with the inner ImageGetter for pictures, and styles the body
 * and title with the bundled font. The back arrow and onBackPressed both start
 * Fragment_Activity_NeckPain with an extra that names this article, play the slide animation and
 * finish. The send button shares the title and the plain article text as a message intent, and the
 * catch logs the case where no app accepts it.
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

import com.evmevik.farkhani.bazaar.Fragment_Activity_NeckPain;
import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Activity_Article_NeckPain_Treatment_02_Local_Injection extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);

		// Final so the send listener can still read the rendered text after onCreate has finished.
		final TextView textView = (TextView) findViewById(R.id.textView);  
		String string = "";
		try {
			StringBuffer buf = new StringBuffer();
			InputStream is = getAssets().open("html/neck_pain/treatment/02_Local_Injection.htm");
			InputStreamReader isr = new InputStreamReader(is, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			// A return of -1 marks the end of the asset; each other value is cast to one char and
			// appended in order.
			while ((ch = in.read())>-1) {
				buf.append((char)ch);
			}
			in.close(); 
			string = buf.toString();				

			// Parses the markup into styled text; for every img tag, fromHtml asks ImageGetter for
			// the drawable to draw.
			textView.setText(Html.fromHtml(string, new ImageGetter(),null));   // works with Image
			Typeface Face =Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);			// or TypedValue.COMPLEX_UNIT_SP
			// e.g. at density 2.0, 15 dp gives 30 px, which is added to each line's height because
			// the multiplier is 1.
			float spacing =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15,getResources().getDisplayMetrics());// or TypedValue.COMPLEX_UNIT_SP,15
			textView.setLineSpacing(spacing, 1);

		} catch (IOException e) {
			// On an IOException the text view is left unfilled and unstyled, but the code below
			// still sets the title and wires both buttons.
			e.printStackTrace();
		}

		// Reloads the font because the earlier Face is scoped to the try block.
		Typeface Face =Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);  
		Page_Title.setText("تزریق موضعی");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);			// or TypedValue.COMPLEX_UNIT_SP

		ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton); 
		ivBackButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(),Fragment_Activity_NeckPain.class);
				// Sends this article's label under the Return_From_Which_Activity key, the same
				// pair that onBackPressed sends.
				i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_02_Local_Injection"); 
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				// The transition is set before finish, and finishing keeps this article out of the
				// back stack.
				Activity_Article_NeckPain_Treatment_02_Local_Injection.this.finish();		
			}
		});

		Button btnSendArticle =(Button)findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"ایمیل گیرنده را اینجا بنویسید"});
				// The subject comes from the title view; the body is the text view's plain string
				// plus a fixed footer block.
				i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				i.putExtra(Intent.EXTRA_TEXT   ,textView.getText().toString() 
						+ "\n--------------------\n"
						+ "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"+ "\n"
						+"کاری از مرکز جامع توانبخشی دکتر نمونه" + "\n"
						+"آدرس: " + "شهر نمونه، خیابان نمونه، پلاک ۱" + "\n"
						+"تلفن: " + "000-00000000 / 000-00000001" + "\n" 
						+"وب سایت: " + "http://clinic.example" +"\n"
						+"لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");

				try {
					// If no app can handle the message intent, startActivity throws
					// ActivityNotFoundException, which is only logged.
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Same navigation as the back arrow, using this activity as the context instead of the
	 * application context.
	 */
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this,Fragment_Activity_NeckPain.class);
		i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_02_Local_Injection"); 
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		super.finish();		
	}

	private class ImageGetter implements Html.ImageGetter{

		public Drawable getDrawable(String source) {
			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);
			// Only the exact src name swaps in the article image; any other name keeps the
			// placeholder drawable.
			if (source.equals("local_injection.jpg")) {
				drawable = getResources().getDrawable(R.raw.neckpain_treatment_02_local_injection);
			}

			// for center horizontally    		
			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			// Places the image's intrinsic width around the screen midpoint; e.g. a 1080 px screen
			// with a 600 px image gives bounds 240 to 840 horizontally, and 0 to the intrinsic
			// height vertically.
			drawable.setBounds(width/2-drawable.getIntrinsicWidth()/2, 0, width/2+drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight());
			return drawable; 
		}; 
	};

}
