/*
 * Shows the article on neck pain causes. onCreate reads an HTML asset as UTF-8, renders it with
 * Html.fromHtml and the inner ImageGetter, and gives the body and title a font asset at fixed dp
 * sizes. ImageGetter maps one known img source to a raw drawable and centers it on the display
 * width, and any other source gets a placeholder. The back arrow and the back key both reopen the
 * neck-pain list screen with a slide animation and finish this activity. The send button shares
 * the title and the rendered text by email.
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

public class Activity_Article_NeckPain_Main_02_Neckpain_Reasons extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);

		final TextView textView = (TextView) findViewById(R.id.textView);  
		String string = "";
		try {
			StringBuffer buf = new StringBuffer();
			// A missing asset makes open throw IOException, which skips rendering and styling of
			// the body; the title and both buttons below are still set up.
			InputStream is = getAssets().open("html/neck_pain/main/02_NeckPain_Reasons.htm");
			InputStreamReader isr = new InputStreamReader(is, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			// read returns -1 at end of stream, so the loop copies every decoded char; an empty
			// file gives an empty body.
			while ((ch = in.read())>-1) {
				buf.append((char)ch);
			}
			in.close(); 
			string = buf.toString();				

			textView.setText(Html.fromHtml(string, new ImageGetter(),null));   // works with Image
			Typeface Face =Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);			// or TypedValue.COMPLEX_UNIT_SP
			// 15dp converted to pixels, e.g. 45px at density 3.0, is added to each line while
			// multiplier 1 keeps the base height.
			float spacing =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15,getResources().getDisplayMetrics());// or TypedValue.COMPLEX_UNIT_SP,15
			textView.setLineSpacing(spacing, 1);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Created again because the typeface above is scoped to the try block.
		Typeface Face =Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);  
		Page_Title.setText("علل گردن درد");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);			// or TypedValue.COMPLEX_UNIT_SP

		ImageView ivBackButton = (ImageView)findViewById(R.id.ivBackButton); 
		ivBackButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent i = new Intent();
				// Opens the list screen explicitly; finish then removes this article from the
				// stack so back does not return here.
				i.setClass(getApplicationContext(),Fragment_Activity_NeckPain.class);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				Activity_Article_NeckPain_Main_02_Neckpain_Reasons.this.finish();		
			}
		});

		Button btnSendArticle =(Button)findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				// message/rfc822 asks for apps that handle email messages; the subject is the
				// title text at click time.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"ایمیل گیرنده را اینجا بنویسید"});
				i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// The body is the rendered article as plain text, then a dashed separator and
				// fixed signature lines.
				i.putExtra(Intent.EXTRA_TEXT   ,textView.getText().toString() 
						+ "\n--------------------\n"
						+ "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"+ "\n"
						+"کاری از مرکز جامع توانبخشی دکتر نمونه" + "\n"
						+"آدرس: " + "شهر نمونه، خیابان نمونه، پلاک ۱" + "\n"
						+"تلفن: " + "000-00000000 / 000-00000001" + "\n" 
						+"وب سایت: " + "http://clinic.example" +"\n"
						+"لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");

				try {
					// Throws ActivityNotFoundException when no app accepts the intent; it is
					// logged and nothing else happens.
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Overrides the default back handling with the same navigation as the back arrow, using this
	 * activity as context.
	 */
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this,Fragment_Activity_NeckPain.class);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		super.finish();		
	}

	private class ImageGetter implements Html.ImageGetter{

		public Drawable getDrawable(String source) {
			// Starts from the placeholder and swaps in the article image only for an exact,
			// case-sensitive src match.
			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);
			if (source.equals("neckpain_reasons.jpg")) {
				drawable = getResources().getDrawable(R.raw.neckpain_main_02_neckpain_reasons);
			}

			// for center horizontally    		
			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			// Worked example: on a 1080px-wide display a 600px-wide image gets left 240, right
			// 840, top 0 and bottom at its intrinsic height, with no scaling; an image wider than
			// the display gets a negative left edge.
			drawable.setBounds(width/2-drawable.getIntrinsicWidth()/2, 0, width/2+drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight());
			return drawable; 
		}; 
	};

}
