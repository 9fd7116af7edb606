/*
 * Shows one neck-pain treatment article. onCreate reads an HTML asset as UTF-8 and renders it with
 * Html.fromHtml, letting the inner ImageGetter supply centred pictures, then styles the body and
 * the title with a bundled font. The header back icon and the system back key both reopen
 * Fragment_Activity_NeckPain with an extra naming this article, then finish this screen. The send
 * button hands the article's plain text to an email app.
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

public class Activity_Article_NeckPain_Treatment_03_Sport_Therapy extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article);
				/* Open HTML File In Assets */
		final TextView textView = (TextView) findViewById(R.id.textView);

		try {
			// Reads the file one char at a time into the buffer until read() returns -1 at end of
			// stream; an empty asset gives an empty string and an empty body.
			StringBuffer buf = new StringBuffer();
			InputStream file = getAssets().open(
					"html/neck_pain/treatment/03_Sport_Therapy.htm");
			// Decoding as UTF8 keeps the Persian text intact whatever the device's default charset
			// is.
			InputStreamReader isr = new InputStreamReader(file, "UTF8");
			Reader in = new BufferedReader(isr);
			int ch;
			while ((ch = in.read()) > -1) {
				buf.append((char) ch);
			}
			in.close();
			// Html.fromHtml below calls ImageGetter once per img tag; the null tag handler means
			// unknown tags are dropped, not handled.
			String html = buf.toString();
			// ********* for resize images **********

			textView.setText(Html
					.fromHtml(html, new ImageGetter(), null));

			// ******** Set Font Type & Size *********
			Typeface Face = Typeface.createFromAsset(getAssets(),
					"fonts/Yekan.ttf");
			// Font, size and spacing are set only after the text loads, so an IOException skips
			// them and the body keeps its layout defaults.
			textView.setTypeface(Face);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			// Converts 15 dp to pixels for the current screen; at density 2.0 this is 30 px, added
			// as extra space while the multiplier stays 1.
			float LineSpace = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
							.getDisplayMetrics());
			textView.setLineSpacing(LineSpace, 1);

		} catch (IOException e) {
			// A missing or unreadable asset is only logged, and the screen still opens with the
			// title and buttons working.
			e.printStackTrace();
		}

		// ********* Set Font Type Size For Title ***************
		Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		// Styled outside the try, so the title gets its font and 18 dp size even when the article
		// fails to load.
		final TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("ورزش درمانی");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		// ************* Back Button *************
		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);

		ivBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Builds the same return intent as onBackPressed, so the icon and the hardware key
				// land on the same screen state.
				Intent i = new Intent();
				i.setClass(getApplicationContext(),
						Fragment_Activity_NeckPain.class);
				i.putExtra("Return_From_Which_Activity",
						"Article_NeckPain_Treatment_03_Sport_Therapy");
				startActivity(i);
				// Must follow startActivity to replace the default transition with the slide
				// animation.
				overridePendingTransition(R.anim.slide_in_to_right,
						R.anim.slide_out_to_right);
				// Removes this article from the back stack, so going back from the list does not
				// reopen it.
				finish();
			}
		});

		// ************* Button For Send Article ************
		Button btnSendArticle = (Button) findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// ACTION_SEND with the rfc822 type narrows the chooser to apps that handle email.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] {"ایمیل گیرنده را اینجا بنویسید"});
				i.putExtra(Intent.EXTRA_SUBJECT, Page_Title.getText()
						.toString());
				// getText().toString() drops all HTML styling, so the mail body is plain text
				// followed by a fixed signature block.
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

				// If no app handles the intent, the exception is logged and the tap does nothing.
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Resolves img sources for Html.fromHtml. Only "sport_therapy.jpg" maps to a real picture;
	 * every other source gets the not-found image.
	 */
	private class ImageGetter implements Html.ImageGetter {

		// ********* Create Instance From Def Drawable And Set It Cenetr Of Screen **********
		@Override
		public Drawable getDrawable(String source) {

			Drawable drawable = getResources().getDrawable(R.drawable.image_not_found);

			if (source.equals("sport_therapy.jpg")) {
				drawable = getResources().getDrawable(
						R.raw.neckpain_treatment_03_sport_therapy);
			}

			Display display = getWindowManager().getDefaultDisplay();
			int ScreenWidth = display.getWidth();

			// Centres the picture horizontally using integer halves: on a 1080 px screen, a 400 px
			// wide image gets left 340, right 740, top 0 and bottom its own height.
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

		// The back key and the back icon send the same extra value, so the target screen sees one
		// consistent source.
		Intent i = new Intent();
		i.setClass(this, Fragment_Activity_NeckPain.class);
		i.putExtra("Return_From_Which_Activity",
				"Article_NeckPain_Treatment_03_Sport_Therapy");
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_to_right,
				R.anim.slide_out_to_right);
		finish();
	}

}
