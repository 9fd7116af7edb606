/*
 * Builds a static information screen for the clinic: it sets a fixed title and fills three text
 * blocks with fixed strings, all in one bundled font at a shared 15dp extra line spacing. Both the
 * on-screen back icon and the device back key lead to the same place. Each starts Activity_Main,
 * plays a slide-to-right transition and finishes this screen, so it is not left on the back stack.
 */
package com.evmevik.farkhani.bazaar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds no state of its own, because every view is configured once inside onCreate.
 */
public class Activity_About_Clinic extends Activity {

	/**
	 * The layout must be inflated before any findViewById call, or those lookups would find no
	 * views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_clinic);

		// The typeface is loaded once from the app's assets and reused for the title and all three
		// text views. The asset path is relative to the assets root.
		final Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Yekan.ttf");

		TextView tvCustomTitle = (TextView) findViewById(R.id.tvCustomTitle);

		// The title is set in code instead of in the layout, so any layout text for tvCustomTitle
		// is replaced.
		tvCustomTitle.setText("\u062f\u0631\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u0646\u06cc\u06a9");

		tvCustomTitle.setTypeface(face);
		// COMPLEX_UNIT_DIP makes the size density-independent, so 18 means 18dp rather than 18 raw
		// pixels.
		tvCustomTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		TextView tvAboutClinic1 = (TextView) findViewById(R.id.tvAboutClinic1);
		TextView tvAboutClinic2 = (TextView) findViewById(R.id.tvAboutClinic2);
		TextView tvAboutClinic3 = (TextView) findViewById(R.id.tvAboutClinic3);

		tvAboutClinic1.setTypeface(face);
		tvAboutClinic1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

		tvAboutClinic2.setTypeface(face);
		tvAboutClinic2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

		tvAboutClinic3.setTypeface(face);
		tvAboutClinic3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

		// Each string is built from several concatenated literals only to keep source lines short;
		// the result is one string.
		tvAboutClinic1
				.setText("\u0645\u0631\u06a9\u0632 \u062c\u0627\u0645\u0639 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u064a \u062f\u06a9\u062a\u0631 \u0646\u064a\u06a9\u0627\u0646 \u0628\u0627"
						+ " \u06a9\u0645\u06a9 \u062c\u062f\u064a\u062f \u062a\u0631\u064a\u0646 \u0645\u062a\u062f\u0647\u0627\u064a \u062f\u0631\u0645\u0627\u0646\u064a \u0631\u0648\u0632 \u062f\u0646\u064a\u0627 \u0648 \u0628\u0627 \u0628\u0647\u0631\u0647 \u06af\u064a\u0631\u064a \u0627\u0632 \u0622\u062e\u0631\u064a\u0646 \u062f\u0633\u062a\u06af\u0627\u0647" 
						+ " \u0647\u0627 \u0648 \u062a\u062c\u0647\u064a\u0632\u0627\u062a \u067e\u064a\u0634\u0631\u0641\u062a\u0647 \u0628\u0647 \u062f\u0631\u0645\u0627\u0646 \u0628\u064a\u0645\u0627\u0631\u064a "
						+ "\u0647\u0627\u064a \u0627\u0633\u06a9\u0644\u062a\u064a \u0639\u0636\u0644\u0627\u0646\u064a \u0627\u0632 \u062c\u0645\u0644\u0647 \u062f\u064a\u0633\u06a9 \u06a9\u0645\u0631\u060c "
						+ "\u062f\u064a\u0633\u06a9 \u06af\u0631\u062f\u0646\u060c \u06a9\u0645\u0631\u062f\u0631\u062f\u0647\u0627\u064a \u0645\u0632\u0645\u0646 \u0648 \u062d\u0627\u062f\u060c \u062f\u0631\u062f \u0634\u0627\u0646\u0647 \u0648 \u0622\u0631\u0646\u062c"
						+ "\u060c \u0622\u0631\u062a\u0631\u0648\u0632\u060c \u0632\u0627\u0646\u0648 \u062f\u0631\u062f\u060c \u067e\u0648\u06a9\u064a \u0627\u0633\u062a\u062e\u0648\u0627\u0646 \u0648 ... \u0645\u064a \u067e\u0631\u062f\u0627\u0632\u062f.");

		// The leading newline puts a blank line between this block and the one above it. The
		// embedded newlines lay the numbered items out one per line.
		tvAboutClinic2
				.setText("\n\u0628\u062e\u0634\u064a \u0627\u0632 \u062e\u062f\u0645\u0627\u062a\u064a \u06a9\u0647 \u062f\u0631 \u0645\u0631\u06a9\u0632 \u062c\u0627\u0645\u0639 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u064a "
						+ "\u062f\u06a9\u062a\u0631 \u0646\u064a\u06a9\u0627\u0646 \u0627\u0631\u0627\u0626\u0647 \u0645\u064a \u0634\u0648\u062f \u0628\u0647 \u0634\u0631\u062d \u0632\u064a\u0631 \u0627\u0633\u062a:\n" + "\n"
						+ "1.  \u0637\u0628 \u0641\u064a\u0632\u064a\u06a9\u064a \u0648 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u064a\n"
						+ "2.  \u0641\u064a\u0632\u064a\u0648\u062a\u0631\u0627\u067e\u064a\n" + "3.  \u0644\u064a\u0632\u0631 \u062a\u0631\u0627\u067e\u064a\n"
						+ "4.  \u0645\u06af\u0646\u062a \u062a\u0631\u0627\u067e\u064a\n" + "5.  \u06a9\u0634\u0634 \u0633\u062a\u0648\u0646 \u0641\u0642\u0631\u0627\u062a\n"
						+ "6.  \u062a\u062d\u0631\u064a\u06a9 \u0645\u063a\u0646\u0627\u0637\u064a\u0633\u064a \u0645\u063a\u0632 (TMS)\n"
						+ "7.  \u0634\u0648\u06a9 \u0648\u064a\u0648 \u062a\u0631\u0627\u067e\u064a\n"
						+ "8.  \u062f\u0631\u0645\u0627\u0646\u0647\u0627\u064a \u062f\u0633\u062a\u064a \u064a\u0627 \u0645\u0627\u0646\u064a\u067e\u0648\u0644\u0627\u0633\u064a\u0648\u0646 (Manipulation)\n"
						+ "9.  \u062a\u0632\u0631\u064a\u0642\u0627\u062a \u0645\u0641\u0635\u0644\u064a \u0648 \u062a\u0627\u0646\u062f\u0648\u0646\u064a\n"
						+ "10. \u0648\u0631\u0632\u0634 \u062f\u0631\u0645\u0627\u0646\u064a\n"
						+ "11. \u062a\u062c\u0648\u064a\u0632 \u0627\u0631\u062a\u0632 \u0648 \u067e\u0631\u0648\u062a\u0632\n"
						+ "12. \u0645\u06a9\u0627\u0646\u0648 \u062a\u0631\u0627\u067e\u064a");

		// Like the block above, this one starts with a newline to separate it from the previous
		// text.
		tvAboutClinic3
				.setText("\n\u0622\u062f\u0631\u0633 :\n\u0634\u0647\u0631 \u0646\u0645\u0648\u0646\u0647\u060c \u062e\u064a\u0627\u0628\u0627\u0646 \u0627\u0648\u0644\u060c "
						+ "\u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u062f\u0648\u0645\u060c \u0631\u0648\u0628\u0631\u0648\u064a \u067e\u0627\u0631\u06a9\u060c \u0645\u062c\u062a\u0645\u0639 "
						+ "\u067e\u0632\u0634\u06a9\u064a \u0646\u0645\u0648\u0646\u0647\u060c \u0637\u0628\u0642\u0647 \u0632\u064a\u0631\u0632\u0645\u064a\u0646\n"
						+ "\n"
						+ "\u062a\u0644\u0641\u0646 \u0647\u0627\u06cc \u062a\u0645\u0627\u0633:\n"
						+ "000-55501234 / 000-55505678\n"
						+ "\n"
						+ "\u0645\u0634\u0627\u0648\u0631\u0647 \u0645\u0633\u062a\u0642\u064a\u0645 \u0628\u0627 \u062f\u06a9\u062a\u0631 \u0646\u064a\u06a9\u0627\u0646:\n"
						+ "0900 000 0000\n"
						+ "(\u0631\u0648\u0632\u0647\u0627\u06cc \u0632\u0648\u062c  11:30 \u0627\u0644\u06cc 12:30)\n"
						+ "\n"
						+ "\u0648\u0628 \u0633\u0627\u06cc\u062a: (\u0641\u0627\u0631\u0633\u06cc)\n"
						+ "www.clinic-fa.example\n"
						+ "\u0648\u0628 \u0633\u0627\u06cc\u062a: (\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc)\n"
						+ "www.clinic-en.example\n"
						+ "\u0648\u0628 \u0633\u0627\u06cc\u062a: (\u0639\u0631\u0628\u06cc)\n"
						+ "www.clinic-ar.example\n");

		// Setting Line Spacing

		float line_spacing = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, // conversion to Density
				15, // Line Spacing is 15dp
				getResources().getDisplayMetrics());

		// The first argument adds extra pixels between lines and the multiplier 1f keeps the
		// font's natural line height. The 15dp is converted to pixels first; for example, on a
		// display with density 2.0 it becomes 30 extra pixels.
		tvAboutClinic1.setLineSpacing(line_spacing, 1f);
		tvAboutClinic2.setLineSpacing(line_spacing, 1f);
		tvAboutClinic3.setLineSpacing(line_spacing, 1f);

		// Setting Back Button
		final ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);

		// This click handler repeats the onBackPressed logic below, so a change to either
		// navigation path should be made in both.
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent();

				// The application context is used only to resolve the target class's package.
				// startActivity is still called on this Activity.
				i.setClass(getApplicationContext(), Activity_Main.class);
				startActivity(i);

				// overridePendingTransition must come right after startActivity to apply to that
				// transition.
				overridePendingTransition(R.anim.slide_in_to_right,
						R.anim.slide_out_to_right);

				// Finishing removes this screen, so pressing back from the main screen will not
				// return here.
				finish();
			}
		});
	}

	/**
	 * super.onBackPressed is not called. Instead of simply closing, the screen explicitly starts
	 * Activity_Main with the same animation the back icon uses.
	 */
	@Override
	public void onBackPressed() {

		Intent i = new Intent();
		i.setClass(this, Activity_Main.class);
		startActivity(i);

		overridePendingTransition(R.anim.slide_in_to_right,
				R.anim.slide_out_to_right);

		finish();
	}
}
