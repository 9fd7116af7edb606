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

import com.evmevik.farkhani.bazaar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/*----------------------------------------Massage Therapy-----------------------------------------*/
public class Activity_Article_NeckPain_Treatment_08_Massage_Therapy extends Activity {
	
	/**
	 * Builds the article screen: loads the HTML asset into the text view, styles it, then wires
	 * the header title, back button and share button. If the asset cannot be read, the title and
	 * buttons are still set up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		final TextView textView = (TextView)findViewById(R.id.textView);
		//Open the html file into textView. (After reading we should close it to free memory).
		try {
			//Open html file as a string
            StringBuffer buf = new StringBuffer();
            // The asset path must match a file under assets exactly. A missing file throws
            // IOException, and the body stays as the layout left it.
            InputStream is = getAssets().open("html/neck_pain/treatment/08_Massage_Therapy.htm");
            /*Always apply UTF-8 encoding to achieve characters correctly.
             * otherwise the text file is not encoded by UTF-8 */
            InputStreamReader ir = new InputStreamReader(is, "UTF8");
            // The BufferedReader lets the loop below read one character at a time without a call
            // into the asset stream for each one.
            Reader reader = new BufferedReader(ir);
            int ch;
            // read() returns -1 only at the end of the stream and otherwise a value from 0 to
            // 65535, so the cast to char is lossless. An empty file yields an empty string.
            while ((ch = reader.read()) > -1) {
                buf.append((char) ch);
            }
            reader.close();
            //Change the object "buf" (string buffer) into a simple string format.
            String html =buf.toString();
            //Replace the html file into the textView. (fromHtml is capable of replace pictures into textView).
            textView.setText(Html.fromHtml(html,new ImageGetter(),null));
            //Set the Typeface (Yekan) to this file
			Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
			textView.setTypeface(Face);
			//Set the text size.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			//Convert the Line Space Dimension to suitable amount for the text.
			float space=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());
            // The first argument is added to each line's height and the multiplier of 1 keeps the
            // font's own height. For example, 15dp at density 1.5 gives 22.5px of extra space.
            textView.setLineSpacing(space,1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		//Set the Type Face (Yekan) for the buttons (or views) in the header bar
		Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		//Set the title of each activity 
		final TextView Page_Title = (TextView)findViewById(R.id.tvCustomTitle);
		// Also used as the email subject by the share button below.
		Page_Title.setText("ماساژ درمانی");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		//---------------------back button function----------------------------------------
		ImageView ivBackButton=(ImageView)findViewById(R.id.ivBackButton);
		// This extra must match the one sent in onBackPressed, so both exits return to the list
		// the same way.
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent();
				//i===> the intent that specifies the component to show on the screen.
				i.setClass(getApplicationContext(), com.evmevik.farkhani.bazaar.Fragment_Activity_NeckPain.class);
				/*putExtra is a key and values to specify which activity has called this activity. */
				i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_08_Massage_Therapy");
				//startActivity is a method to launch a new Activity by Intent implementation. 
				startActivity(i);
				//Set the animation when going to another Activity.
				overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
				//Finish the current activity before go the next activity.
				finish();

			}
		});
		//----------------------share button function----------------------------------------
		Button btnSendArticle=(Button)findViewById(R.id.btnSendArticle);
		btnSendArticle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				// This type asks the chooser for email apps rather than any app that handles text.
				i.setType("message/rfc822");
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"ایمیل گیرنده را اینجا بنویسید"});
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, Page_Title.getText().toString());
				// The body is plain text from getText(), so images and HTML styling from the
				// article are not included.
				i.putExtra(android.content.Intent.EXTRA_TEXT, textView.getText().toString()+"\n"+"--------------------"+"\n"+
						"ارسال شده از نرم افزار اندرویدی درمان دردهای کمر، گردن و زانو"+"\n"
				+"کاری از کلینیک نمونه"+"\n"+
				"آدرس: شهر نمونه، خیابان نمونه، پلاک ۱"+"\n"+
						"تلفن: "+"000-00000000 / 000-00000001"+"\n"+
						"وب سایت: "+"http://clinic.example"+"\n"+
						"لینک دریافت  نرم افزار: "+"http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa"
				
				);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				
				
				}
		});

	}
	/*-----------------Set the specific function for pressing back button by the Activity_Article-----------*/
	@Override
	public void onBackPressed(){
		// Mirrors the header back button: the same target, extra and animation.
		Intent i=new Intent();
		i.setClass(this, com.evmevik.farkhani.bazaar.Fragment_Activity_NeckPain.class);
		i.putExtra("Return_From_Which_Activity", "Article_NeckPain_Treatment_08_Massage_Therapy");
		startActivity(i);
		//Set the animation when going to another Activity.
		overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		//Finish the current activity before go the next activity.
		finish();
	}
	/*-----------Implement the "Html.ImageGetter" interface to apply in "Html.fromHtml(source,ImageGetter imageGetter,Html.TagHandler tagHandler)"----------*/

	private class ImageGetter implements Html.ImageGetter {

		/**
		 * Html.fromHtml calls this once for each img tag. Any source other than the one named
		 * below falls back to the placeholder drawable, never null.
		 */
		@Override
		public Drawable getDrawable(String source) {
			/*Specify the missing resource which can be used for the missing images. It will appear in the place of non-existing
			 * images*/
			Drawable d = getResources().getDrawable(R.drawable.image_not_found);
			//------------------set the specific images source which is needed in the TextView------------------
			
			if (source.equals("massage_therapy.jpg"))
				d = getResources().getDrawable(R.raw.neckpain_treatment_08_massage_therapy);

			//----------------------------------------------------------------
			//Specify measures based on the current measures of the device
			Display display=getWindowManager().getDefaultDisplay();
			// This is the full display width, not the text view's width, so padding and margins
			// are ignored when centering.
			int maxWidth=display.getWidth();
			//Specify the location of the image should be placed into the middle of the screen
			d.setBounds((maxWidth/2)-(d.getIntrinsicWidth()/2), 0, (maxWidth/2)+(d.getIntrinsicWidth()/2), d.getIntrinsicHeight());
			// The bounds centre the image horizontally at its intrinsic size. An odd intrinsic
			// width loses one pixel to integer division, so width 301 spans 300 pixels.
			return d;
		}
	}
	
}
