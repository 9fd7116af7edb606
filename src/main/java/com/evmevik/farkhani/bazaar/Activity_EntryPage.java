/*
 * Shows a splash screen that fades in a logo and three text views, then after 5000 ms opens
 * Activity_Main and finishes itself. onCreate binds the views and schedules the switch. onResume,
 * which Android runs after onCreate, sets their fonts, sizes, texts and colors. The device back
 * key ends the whole process instead of returning anywhere.
 */
package com.evmevik.farkhani.bazaar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * Entry Page. This Activity (Activity_EntryPage) will show in five seconds and then will open
 * Activity_Main.java using an Intent
 */

public class Activity_EntryPage extends Activity {

	/**
	 * These fields are assigned in onCreate and read in onResume. The lifecycle order keeps them
	 * non-null by the time onResume uses them.
	 */
	ImageView ivLogoEntryPage;
	TextView tvAppTitle, tvAppVersion, tvDesigner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_page);

		ivLogoEntryPage = (ImageView) findViewById(R.id.ivLogoEntryPage);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitleEntryPage);
		tvAppVersion = (TextView) findViewById(R.id.tvAppVersion);
		tvDesigner = (TextView) findViewById(R.id.tvDesigner);

		// Loading Fade_in Animation
		final Animation myFadeInAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_in);

		// A single Animation instance drives all four views, so they fade in together.
		tvAppTitle.startAnimation(myFadeInAnimation);
		tvAppVersion.startAnimation(myFadeInAnimation);
		ivLogoEntryPage.startAnimation(myFadeInAnimation);
		tvDesigner.startAnimation(myFadeInAnimation);

		/* New Handler to start the Menu-Activity
		 * and close this Splash-Screen after some seconds.*/

		new Handler().postDelayed(new Runnable() {
			public void run() {
				/* Create an intent that will start the main activity. */
				Intent i = new Intent();

				i.setClass(getApplicationContext(), Activity_Main.class);
				startActivity(i);

				overridePendingTransition(R.anim.slide_in_to_bottom,
						R.anim.zoom_out_to_zero);
				// Finishing ensures the splash does not reappear when the user presses back from
				// the main screen.
				finish();
			}
		}, 5000);
	}

	/**
	 * The fonts and texts are applied on every resume, not once, and both typefaces are reloaded
	 * from assets each time.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
		
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Yekan.ttf"); // Remember to use "/" instead of "./"
		Typeface face2 = Typeface.createFromAsset(getAssets(),
				"fonts/Nazanin_Bd.ttf");

		// Customize Title
		tvAppTitle.setTypeface(face);
		tvAppVersion.setTypeface(face);
		tvDesigner.setTypeface(face2);

		// Setting Line Spacing

		tvAppTitle.setLineSpacing(15, 1f);
		tvDesigner.setLineSpacing(15, 1f);

		tvAppTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		tvDesigner.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

		tvAppTitle.setText("\u062f\u0631\u0645\u0627\u0646 \u062f\u0631\u062f\u0647\u0627\u06cc\n\u06a9\u0645\u0631\u060c \u06af\u0631\u062f\u0646 \u0648 \u0632\u0627\u0646\u0648");
		tvAppVersion.setText("\u0646\u0633\u062e\u0647 1.1\n");
		tvDesigner
				.setText("\u0628\u0647 \u0633\u0641\u0627\u0631\u0634 \u0645\u0631\u06a9\u0632 \u062c\u0627\u0645\u0639 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u06cc "
						+ "\u062f\u06a9\u062a\u0631 \u0646\u06cc\u06a9\u0627\u0646" + "\n\n" + "www.clinic-fa.example");

		// parseColor reads the "#RRGGBB" form, giving an opaque color.
		tvDesigner.setTextColor(Color.parseColor("#138108"));
		// The arguments are blur radius 3 and x and y offsets of 3 pixels, with a white shadow.
		tvDesigner.setShadowLayer(3, 3, 3,
				Color.parseColor("#ffffff"));
	}

	/**
	 * Killing the process also drops the pending delayed Runnable, so Activity_Main does not open
	 * afterward.
	 */
	@Override
	public void onBackPressed() {

		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
	}
}
