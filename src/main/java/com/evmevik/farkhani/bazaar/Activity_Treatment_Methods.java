/*
 * Shows a list of nine physical treatment methods, each with an icon and a Persian title, and
 * opens the matching article screen when a row is tapped. The screen that opened this page is read
 * from the static Temp.Page_Caller when it is non-empty, otherwise from the intent's "Caller"
 * extra. That caller sets the page title and where the back button or system back leads. Before
 * opening an article the caller is written back into Temp, and leaving through back clears it, so
 * Temp carries the caller only across an article round trip. Each exit finishes this activity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_01_Sport_Treatment;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_02_Handy_Treatment;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_03_Magnet_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_04_Shockwave_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_05_Laser_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_06_Traction;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_07_Hydro_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_08_Massage_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_09_Acupuncture;

public class Activity_Treatment_Methods extends Activity {
    /**
     * Row icons; index i pairs with titles[i] and with case i of the click switch, and this
     * array's length sets the row count, so the three must change together.
     */
    int[] icons = {R.drawable.sport_treatment,
            R.drawable.handy_treatment,
            R.drawable.magnetic_therapy,
            R.drawable.shockwave,
            R.drawable.laser_therapy,
            R.drawable.traction,
            R.drawable.hydrotherapy,
            R.drawable.massage,
            R.drawable.acupuncture};

    /**
     * Row titles in the same order as icons; it needs at least icons.length entries because
     * getView indexes both arrays with the same position.
     */
    String[] titles = {"ورزش درمانی",
            "درمان دستی",
            "درمان با مگنت",
            "درمان با شاک ویو",
            "درمان با لیزر",
            "کشش ستون فقرات",
            "آب درمانی",
            "ماساژ درمانی",
            "طب سوزنی"};

    /**
     * Caller tag that picks the title and the back target; the values tested are
     * "Fr_BackPain_Treatment" and "Activity_Main".
     */
    String Page_Caller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /**
         * One time code for this page that will be executed when this class will be called for the first time
         **/
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        /* Hide footer bar on the current page */
        LinearLayout llCustomFooterBar = (LinearLayout) findViewById(R.id.llCustomFooterBar);
        llCustomFooterBar.setVisibility(View.GONE);

        /* *Set Title for the page */
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setTypeface(Face);
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        /* Get caller from Temp class, or from the intent if Temp is empty */
        if (!Temp.Page_Caller.equals("")) {
            // Temp takes priority over the extra: the click handler below stores the caller in
            // Temp before finishing, so a new instance created later can still recover it.
            Page_Caller = Temp.Page_Caller;
        } else {
            Page_Caller = getIntent().getStringExtra("Caller");
        }

        // Any other caller value matches neither branch and keeps the title text from the layout.
        if (Page_Caller.equals("Fr_BackPain_Treatment")) {
            Page_Title.setText("طب فیزیکی و توانبخشی");
        } else if (Page_Caller.equals("Activity_Main")) {
            Page_Title.setText("روشهای درمانی");
        }

        /* ListView preparation *******************************************************************/
        ListView lvMain = (ListView) findViewById(R.id.lvMain);
        lvAdapter adapter = new lvAdapter(this);
        lvMain.setAdapter(adapter);

        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // Stored before leaving because finish() below destroys this instance and its
                // Page_Caller field.
                Temp.Page_Caller = Page_Caller;
                Intent i = new Intent();
                // Position to article: 0 is sport treatment, 4 laser therapy, 8 acupuncture,
                // matching the order of icons and titles.
                switch (position) {
                    case 0:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_01_Sport_Treatment.class);
                        break;
                    case 1:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_02_Handy_Treatment.class);
                        break;
                    case 2:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_03_Magnet_Therapy.class);
                        break;
                    case 3:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_04_Shockwave_Therapy.class);
                        break;
                    case 4:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_05_Laser_Therapy.class);
                        break;
                    case 5:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_06_Traction.class);
                        break;
                    case 6:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_07_Hydro_Therapy.class);
                        break;
                    case 7:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_08_Massage_Therapy.class);
                        break;
                    case 8:
                        i.setClass(getApplicationContext(), Activity_Article_Treatment_Methods_09_Acupuncture.class);
                        break;
                }

                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
                // Finishing removes this list from the task, so coming back to it means a fresh
                // onCreate, which then reads the caller from Temp.
                finish();
            }
        });

        /* *Back button behavior */
        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cleared so that the next fresh entry reads its caller from the intent extra
                // instead of a stale Temp value.
                Temp.Page_Caller = "";
                Intent i = new Intent();
                if (Page_Caller.equals("Fr_BackPain_Treatment")) {
                    i.setClass(getApplicationContext(), Fragment_Activity_BackPain.class);
                    // Fragment_Activity_BackPain checks this extra and, for
                    // "Activity_Treatment_Methods", opens its treatment tab (page 0) instead of
                    // the main tab.
                    i.putExtra("Return_From_Which_Activity", "Activity_Treatment_Methods");
                } else if (Page_Caller.equals("Activity_Main")) {
                    i.setClass(getApplicationContext(), Activity_Main.class);
                }

                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        /* Return to the back pain fragment activity or the main activity, depending on the caller */
        Temp.Page_Caller = "";
        // Same routing as the back button handler, using this activity as the context.
        Intent i = new Intent();
        if (Page_Caller.equals("Fr_BackPain_Treatment")) {
            i.setClass(this, Fragment_Activity_BackPain.class);
            i.putExtra("Return_From_Which_Activity", "Activity_Treatment_Methods");
        } else if (Page_Caller.equals("Activity_Main")) {
            i.setClass(this, Activity_Main.class);
        }
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }


    //******************************************************************
    // ListView Adapter
    //******************************************************************
    private class lvAdapter extends BaseAdapter {
        /**
         * Context used only to get the layout inflater service in getView.
         */
        private Context context;

        public lvAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            // Row count comes from icons alone; titles must be at least as long.
            return icons.length;
        }

        public Object getItem(int position) {
            // No item object exists; the boxed position is returned instead.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            View v;
            // Recycled rows are reused and only get new icon and title values; a new row is
            // inflated only when the list offers none.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

            // The same position indexes both arrays, so row 2 shows the magnet therapy icon and
            // title.
            icon.setImageResource(icons[position]);
            title.setText(titles[position]);

            return v;
        }
    }
}
