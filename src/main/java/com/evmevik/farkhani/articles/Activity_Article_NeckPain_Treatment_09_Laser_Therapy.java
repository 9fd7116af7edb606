/*
 * Shows one article. It reads an HTML asset as UTF-8, renders it into the shared article layout's
 * text view, and lets the inner ImageGetter supply each embedded image. It then styles the body
 * and the title with a font asset. The back arrow and the system back key both reopen the
 * neck-pain list screen with an extra naming this article, then close this one. The send button
 * passes the page title, the article's plain text and a fixed footer to a mail app through
 * ACTION_SEND.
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

public class Activity_Article_NeckPain_Treatment_09_Laser_Therapy extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article);

		TextView textView = (TextView) findViewById(R.id.textView);

		try {
			// read the whole file into StringBuffer
			StringBuffer buf = new StringBuffer();
			// Opening or decoding can throw IOException. The catch then skips the rest of this
			// block, so the body keeps its layout text and gets no custom font, size or spacing.
			InputStream is = getAssets().open("html/neck_pain/treatment/09_Laser_Therapy.htm");
			InputStreamReader isr = new InputStreamReader(is, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			// read() returns one UTF-16 char per call, or -1 at end of stream, so the loop ends
			// only at end of file and each value fits in a char.
			while ((ch = in.read()) > -1) {
				buf.append((char) ch);
			}
			in.close();

			// show html content in text view
			String html = buf.toString();
			// Html.fromHtml calls ImageGetter.getDrawable once for each img tag during this call,
			// so every image is resolved before the text is set.
			textView.setText(Html.fromHtml(html, new ImageGetter(), null));

			Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			// Adds 15dp of extra space between lines, converted to pixels for this screen's
			// density. The multiplier of 1 keeps the normal line height.
			textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 1);
		} catch (IOException e) {
			e.printStackTrace();
		}

		/** Set Custom Font For Page_Title */
		Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("لیزر درمانی");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// This explicit intent targets the list screen, and the extra tells it which
				// article the user is leaving.
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Fragment_Activity_NeckPain.class);
				i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_09_Laser_Therapy");
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				// Closes this article so it does not stay behind the newly started list screen.
				finish();
			}
		});

		/** Send Article By Email */
		Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				// The rfc822 type asks for apps that handle mail messages.
				i.setType("message/rfc822");
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "ایمیل گیرنده را اینجا بنویسید" });
				// The subject is the title text set above.
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// The body is the rendered article text without markup, then a divider line, then
				// a fixed footer.
				i.putExtra(android.content.Intent.EXTRA_TEXT, textView.getText().toString() + "\n--------------------\n" + "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"
						+ "\n" + "کاری از مرکز جامع توانبخشی نمونه" + "\n" + "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" + "\n"
						+ "تلفن: " + "000-00000000 / 000-00000001" + "\n" + "وب سایت: " + "http://clinic.example" + "\n" + "لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					// With no mail app installed, startActivity throws. The exception is only
					// logged and the tap does nothing.
					e.printStackTrace();
				}
			}
		});
	}

	/** Inner Class */
	private class ImageGetter implements Html.ImageGetter {

		public Drawable getDrawable(String source) {
			// Every source starts as the placeholder image, and only the one known file name
			// replaces it, so an unknown src still shows something.
			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);

			if (source.equals("laser_therapy.jpg")) {
				drawable = getResources().getDrawable(R.raw.neckpain_treatment_09_laser_therapy);
			}

			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			// Centers the image horizontally at its natural size. On a 720-pixel-wide screen, a
			// 400-pixel image gets left 360-200=160, right 560, top 0 and bottom equal to its
			// height. An odd width loses one pixel to integer halving, and an image wider than the
			// screen gets a negative left edge.
			drawable.setBounds(width / 2 - drawable.getIntrinsicWidth() / 2, 0, width / 2 + drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight());

			return drawable;
		}
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(Activity_Article_NeckPain_Treatment_09_Laser_Therapy.this, Fragment_Activity_NeckPain.class);
		i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_09_Laser_Therapy");
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		finish();
	}
}
