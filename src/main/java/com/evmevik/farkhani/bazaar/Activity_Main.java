/*
 * Shows the app's main menu: a list of four rows built from two parallel arrays, each row opening
 * one section, plus a footer button for the clinic page. Every navigation starts its target
 * activity, plays a slide-left animation and finishes this one, so the menu is not kept
 * underneath. The list adapter reads the outer activity's arrays and assets directly, so it only
 * works as an inner class here.
 */
package com.evmevik.farkhani.bazaar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Main menu: lists the sections, and the footer bar opens the page about the clinic.
 */
public class Activity_Main extends Activity {
    /**
     * Parallel to titles and to the click switch.
     */
    int[] icons = {R.drawable.back_pain01,
            R.drawable.neck_pain01,
            R.drawable.knee_pain01,
            R.drawable.treatment_methods};

    /**
     * Row titles. getCount uses icons.length, so this array needs at least as many entries or
     * getView fails on the last rows.
     */
    String[] titles = {"کمر درد و درمان آن",
            "گردن درد و درمان آن",
            "زانو درد و درمان آن",
            "روشهای درمانی"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        /* *Set Title for the page; the menu has nowhere to go back to */
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setText(R.string.app_name);
        Page_Title.setTypeface(Face);
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // GONE rather than INVISIBLE, so the hidden arrow also takes no space in the title bar.
        findViewById(R.id.ivBackButton).setVisibility(View.GONE);

        /* ListView preparation *******************************************************************/
        ListView lvMain = (ListView) findViewById(R.id.lvMain);
        // The adapter keeps this activity as the context it inflates rows with.
        lvMain.setAdapter(new lvAdapter(this));

        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                Intent i = new Intent();
                // Cases 0 to 3 match the four rows of icons and titles. Adding a row needs a new
                // case, or the intent reaches startActivity with no target class.
                switch (position) {
                    case 0:
                        i.setClass(getApplicationContext(), Fragment_Activity_BackPain.class);
                        break;
                    case 1:
                        i.setClass(getApplicationContext(), Fragment_Activity_NeckPain.class);
                        break;
                    case 2:
                        i.setClass(getApplicationContext(), Fragment_Activity_KneePain.class);
                        break;
                    case 3:
                        i.setClass(getApplicationContext(), Activity_Treatment_Methods.class);
                        // Only this route gives the treatment list a Caller extra; the article
                        // screens open it without one.
                        i.putExtra("Caller", "Activity_Main");
                        break;
                }

                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
                // Finishing drops the menu from the back stack once the next screen starts.
                finish();
            }
        });

        /* *Footer bar: about the clinic */
        ImageView ivAboutClinic = (ImageView) findViewById(R.id.ivAboutClinic);
        // Follows the same start, animate and finish order as the list rows.
        ivAboutClinic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent();
                i.setClass(getApplicationContext(), Activity_About_Clinic.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
                finish();
            }
        });
    }


    //******************************************************************
    // ListView Adapter
    //******************************************************************
    private class lvAdapter extends BaseAdapter {
        private Context context;

        public lvAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            // The row count comes from icons alone: four icons give rows 0 to 3.
            return icons.length;
        }

        public Object getItem(int position) {
            // Returns the boxed position rather than a data object; the click listener also works
            // only from positions.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            View v;
            // Reuses a recycled row when the list offers one and inflates only when convertView is
            // null. Both paths refill the icon and title below, so no stale content remains.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent, the layout attributes on the row's root element are not
                // applied.
                v = inflater.inflate(R.layout.list_main_row_layout, null);
            } else {
                v = convertView;
            }

            ImageView icon = (ImageView) v.findViewById(R.id.ivListViewIcon);
            TextView title = (TextView) v.findViewById(R.id.tvListItemTitle);

            /* Correct List Text by setting My Persian Font (Yekan) */
            Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
            title.setTypeface(Face);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

            // The same position indexes both arrays, which is why they must stay in the same
            // order.
            icon.setImageResource(icons[position]);
            title.setText(titles[position]);

            return v;
        }
    }
}
