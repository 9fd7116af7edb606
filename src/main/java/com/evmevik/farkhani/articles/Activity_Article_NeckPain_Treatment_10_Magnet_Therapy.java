/*
 * Displays one article page. It loads a UTF-8 HTML asset, turns it into styled text with images
 * supplied by the inner ImageGetter, and sets a font asset on the body and the title. The back
 * arrow and the back key share one path: start the neck-pain list screen with an extra naming this
 * article, play a slide animation, then finish. A send button shares the title and plain article
 * text, plus a fixed footer, through an ACTION_SEND mail intent.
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

public class Activity_Article_NeckPain_Treatment_10_Magnet_Therapy extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article);

		TextView textView = (TextView) findViewById(R.id.textView);

		try {
			// read the whole file into StringBuffer
			StringBuffer buf = new StringBuffer();
			// A missing asset throws here, and control jumps to the catch below. The body styling
			// in this block is then skipped as well.
			InputStream is = getAssets().open("html/neck_pain/treatment/10_Magnet_Therapy.htm");
			InputStreamReader isr = new InputStreamReader(is, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			// The loop stops when read() returns -1 at end of stream. Each earlier value is one
			// decoded char appended in order.
			while ((ch = in.read()) > -1) {
				buf.append((char) ch);
			}
			in.close();

			// show html content in text view
			String html = buf.toString();
			// The third argument is null, so no custom tag handler is used. Each img src is passed
			// to ImageGetter while this call runs.
			textView.setText(Html.fromHtml(html, new ImageGetter(), null));

			Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			// The 15dp extra spacing is converted to pixels with this device's display metrics, so
			// the gap looks the same across screen densities.
			textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 1);
		} catch (IOException e) {
			e.printStackTrace();
		}

		/** Set Custom Font For Page_Title */
		Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("مگنت درمانی");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Fragment_Activity_NeckPain.class);
				// This extra value tells the list screen which article it is returning from, and
				// onBackPressed sends the same value.
				i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_10_Magnet_Therapy");
				startActivity(i);
				// The slide animation must follow startActivity to apply to this transition.
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				finish();
			}
		});

		/** Send Article By Email */
		Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A mail chooser is used instead of a fixed app. The recipient array holds one
				// placeholder string.
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "ایمیل گیرنده را اینجا بنویسید" });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// getText() returns the rendered Spanned text, so toString() drops the formatting
				// before the footer is appended.
				i.putExtra(android.content.Intent.EXTRA_TEXT, textView.getText().toString() + "\n--------------------\n" + "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"
						+ "\n" + "کاری از مرکز جامع توانبخشی نمونه" + "\n" + "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" + "\n"
						+ "تلفن: " + "000-00000000 / 000-00000001" + "\n" + "وب سایت: " + "http://clinic.example" + "\n" + "لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
				try {
					// If no activity handles the intent, the exception below is logged and the
					// screen stays as it is.
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** Inner Class */
	private class ImageGetter implements Html.ImageGetter {

		public Drawable getDrawable(String source) {
			// The placeholder is the default, so any src other than the single known name still
			// yields a drawable.
			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);

			if (source.equals("magnet_therapy.jpg")) {
				drawable = getResources().getDrawable(R.raw.neckpain_treatment_10_magnet_therapy);
			}

			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			// The bounds put the drawable in the middle of the display width at intrinsic size.
			// With width 1080 and a 500-pixel image, left is 540-250=290 and right is 790. The top
			// is 0 and the bottom is the intrinsic height.
			drawable.setBounds(width / 2 - drawable.getIntrinsicWidth() / 2, 0, width / 2 + drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight());

			return drawable;
		}
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(Activity_Article_NeckPain_Treatment_10_Magnet_Therapy.this, Fragment_Activity_NeckPain.class);
		i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_10_Magnet_Therapy");
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		finish();
	}
}
