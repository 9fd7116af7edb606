/*
 * Presents the mobilization article of the neck-pain treatment series. The HTML asset is read as
 * UTF-8, converted with Html.fromHtml, and its one image is resolved and centred by the inner
 * ImageGetter. Body and title then get the bundled font. The back icon and the back key both
 * reopen Fragment_Activity_NeckPain with an extra naming this article, with a slide animation, and
 * close this screen. The send button emails the visible text with an appended signature.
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

public class Activity_Article_NeckPain_Treatment_05_Mobilization extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article);
				/* Open HTML File In Assets */
		final TextView textView = (TextView) findViewById(R.id.textView);

		try {
			// Collects the decoded chars one at a time until read() returns -1; a zero-length
			// asset yields an empty article.
			StringBuffer buf = new StringBuffer();
			InputStream file = getAssets().open(
					"html/neck_pain/treatment/05_Mobilization.htm");
			// An explicit UTF8 charset keeps the Persian text readable regardless of the device
			// locale.
			InputStreamReader isr = new InputStreamReader(file, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			while ((ch = in.read()) > -1) {
				buf.append((char) ch);
			}
			in.close();
			// The resulting string is passed to Html.fromHtml with ImageGetter for img tags and no
			// custom tag handler.
			String html = buf.toString();
			// ********* for resize images **********

			textView.setText(Html
					.fromHtml(html, new ImageGetter(), null));

			// ******** Set Font Type & Size *********
			Typeface Face = Typeface.createFromAsset(getAssets(),
					"fonts/Yekan.ttf");
			// Reached only after a successful load; on IOException these styling lines are
			// skipped.
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			// Converts 15 dp of extra line spacing to pixels; density 1.5 gives 22.5 px.
			float LineSpace = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
							.getDisplayMetrics());
			textView.setLineSpacing(LineSpace, 1);

		} catch (IOException e) {
			// The failure is only logged, and the rest of onCreate still runs.
			e.printStackTrace();
		}

		// ********* Set Font Type Size For Title ***************
		Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		// Outside the try, so the title is always set and styled.
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("موبیلیزاسیون");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		// ************* Back Button *************
		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);

		ivBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The return intent tells Fragment_Activity_NeckPain which article was left
				// through the extra.
				Intent i = new Intent();
				i.setClass(getApplicationContext(),
						Fragment_Activity_NeckPain.class);
				i.putExtra("Return_From_Which_Activity",
						"Article_NeckPain_Treatment_05_Mobilization");
				startActivity(i);
				// Placed after startActivity so the custom slide animation replaces the default
				// transition.
				overridePendingTransition(R.anim.slide_in_to_right,
						R.anim.slide_out_to_right);
				// Closing this activity keeps it from reappearing when the user goes back from the
				// list.
				finish();
			}
		});

		// ************* Button For Send Article ************
		Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Shares via ACTION_SEND, and the rfc822 type limits handlers to email apps.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] {"ایمیل گیرنده را اینجا بنویسید"});
				i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText()
						.toString());
				// toString() on the displayed text strips formatting, so recipients get plain text
				// plus the signature block.
				i.putExtra(
						Intent.EXTRA_TEXT,
						textView.getText().toString()
								+ "\n"
								+ "--------------------"
								+ "\n"
								+ "ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"
								+ "\n"
								+ "کاری از مرکز جامع توانبخشی دکتر نمونه"
								+ "\n"
								+ "آدرس: شهر نمونه، خیابان نمونه، پلاک ۱"
								+ "\n"
								+ "تلفن: 000-0000000 / 000-0000001"
								+ "\n"
								+ "وب سایت: http://clinic.example" + "\n"
								+ "لینک دریافت  نرم افزار: "
								+ "http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa");

				// With no email handler installed, the exception is logged and the click has no
				// effect.
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Maps img sources to drawables: only "mobilization.jpg" gets the article image, and all
	 * others get image_not_found.
	 */
	private class ImageGetter implements Html.ImageGetter {

		// ********* Create Instance From Def Drawable And Set It Cenetr Of Screen **********
		@Override
		public Drawable getDrawable(String source) {

			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);

			if (source.equals("mobilization.jpg")) {
				drawable = getResources().getDrawable(
						R.raw.neckpain_treatment_05_mobilization);
			}

			Display display = getWindowManager().getDefaultDisplay();
			int ScreenWidth = display.getWidth();
			// Left edge is half the screen minus half the image width; on a 1080 px screen a 600
			// px image spans 240 to 840 with top 0.
			drawable.setBounds(ScreenWidth / 2 - drawable.getIntrinsicWidth()
					/ 2,
					0,
					ScreenWidth / 2 + drawable.getIntrinsicWidth()
							/ 2, drawable.getIntrinsicHeight());
			return drawable;
		}
	}

	// *************** When Click Back Button **************
	@Override
	public void onBackPressed() {

		// Repeats the back icon's logic so the back key also returns with this article's name in
		// the extra.
		Intent i = new Intent();
		i.setClass(this, Fragment_Activity_NeckPain.class);
		i.putExtra("Return_From_Which_Activity",
				"Article_NeckPain_Treatment_05_Mobilization");
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right,
				R.anim.slide_out_to_right);
		finish();
	}

}
