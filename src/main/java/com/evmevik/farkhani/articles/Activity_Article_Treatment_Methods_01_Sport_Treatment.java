/*
 * Presents one treatment-method article. It reads an HTML asset as UTF-8, renders it with
 * Html.fromHtml, and the inner ImageGetter maps two image names to bundled images. The body and
 * the title get a font asset and sizes. The back arrow and the back key both start the
 * treatment-methods screen without extras, animate, and finish this page. A send button offers the
 * title, plain text and a fixed footer to a mail app through ACTION_SEND.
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

import com.evmevik.farkhani.bazaar.Activity_Treatment_Methods;
import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Activity_Article_Treatment_Methods_01_Sport_Treatment extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article);

		// Declared final because the email click listener below reads it.
		final TextView textView = (TextView) findViewById(R.id.textView);

		try {
			// read the whole file into StringBuffer
			StringBuffer buf = new StringBuffer();
			// If this asset cannot be opened, the catch below logs the error. The body then shows
			// the layout's own text without the custom font, size or spacing.
			InputStream is = getAssets().open("html/treatment_methods/01_Sport_Treatment.htm");
			InputStreamReader isr = new InputStreamReader(is, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			// Reads one char at a time until read() returns -1 at end of stream. BufferedReader
			// keeps these single-char reads from each hitting the asset stream.
			while ((ch = in.read()) > -1) {
				buf.append((char) ch);
			}
			in.close();

			// show html content in text view
			String html = buf.toString();
			// Image tags are resolved through ImageGetter inside this call, so their drawables and
			// bounds are fixed when the text is set.
			textView.setText(Html.fromHtml(html, new ImageGetter(), null));

			Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			// Extra spacing of 15dp, converted to pixels for the current density, is added to each
			// line. The multiplier of 1 leaves the base height unchanged.
			textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 1);
		} catch (IOException e) {
			e.printStackTrace();
		}

		/** Set Custom Font For Page_Title */
		Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("ورزش درمانی");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				// Unlike the neck-pain articles, no extra is added, so the target screen gets no
				// note of which article was left.
				i.setClass(getApplicationContext(), Activity_Treatment_Methods.class);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				// Finishing after the start keeps this article off the stack beneath the methods
				// screen.
				finish();
			}
		});

		/** Send Article By Email */
		Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("message/rfc822");
				// The recipient is a placeholder string for the user to replace in the mail app.
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "ایمیل گیرنده را اینجا بنویسید" });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// The body is the plain text of the rendered article, followed by a divider and a
				// fixed footer block.
				i.putExtra(android.content.Intent.EXTRA_TEXT, textView.getText().toString() + "\n--------------------\n" + "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"
						+ "\n" + "کاری از مرکز جامع توانبخشی نمونه" + "\n" + "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱" + "\n"
						+ "تلفن: " + "000-00000000 / 000-00000001" + "\n" + "وب سایت: " + "http://clinic.example" + "\n" + "لینک دریافت  نرم افزار: " + "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					// Thrown when no app handles the mail intent. It is only logged, so the button
					// then does nothing visible.
					e.printStackTrace();
				}
			}
		});
	}

	/** Inner Class */
	private class ImageGetter implements Html.ImageGetter {

		public Drawable getDrawable(String source) {
			// Starts from the placeholder. Each of the two checks below replaces it only on an
			// exact, case-sensitive name match, so any other src keeps the placeholder.
			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);

			if (source.equals("backpainexercisetreatment1.jpg")) {
				drawable = getResources().getDrawable(R.raw.treatment_methods_01_sport_treatment1);
			}

			if (source.equals("backpainexercisetreatment2.jpg")) {
				drawable = getResources().getDrawable(R.raw.treatment_methods_01_sport_treatment2);
			}

			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			// Centers the image at intrinsic size. With display width 720 and image width 300,
			// left is 360-150=210 and right is 510. Top is 0 and bottom is the image height. For
			// odd widths, integer halving makes the box one pixel narrower.
			drawable.setBounds(width / 2 - drawable.getIntrinsicWidth() / 2, 0, width / 2 + drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight());

			return drawable;
		}
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(Activity_Article_Treatment_Methods_01_Sport_Treatment.this, Activity_Treatment_Methods.class);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		finish();
	}
}
