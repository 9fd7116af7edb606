package com.evmevik.farkhani.bazaar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Three-tab pager for back pain: treatment (page 0), main content (page 1) and videos (page 2); the
 * returning screen decides which tab is shown first.
 */
public class Fragment_Activity_BackPain extends FragmentActivity {
    FragmentPagerAdapter adapterViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_back_pain);
        ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        /* Set which fragment (Tab) will show at the first run */
        String Act = getIntent().getStringExtra("Return_From_Which_Activity");
        // Only these caller names select the treatment tab; a new treatment article that returns
        // here must send one of these names in "Return_From_Which_Activity" and be added to this
        // list.
        if (Act != null && (Act.equals("Activity_Treatment_Methods") ||
                Act.equals("Article_BackPain_Treatment_02_Control_Activities") ||
                Act.equals("Article_BackPain_Treatment_03_Correct_Sitting_State") ||
                Act.equals("Article_BackPain_Treatment_04_Support_Tools") ||
                Act.equals("Article_BackPain_Treatment_05_Surgery"))) {
            /* Returning from a treatment page => Go to "Treatment" Page (PageNo = 0) */
            vpPager.setCurrentItem(0, true);
        } else {
            /* Otherwise => Go to the main "Back Pain" Page (PageNo = 1) */
            vpPager.setCurrentItem(1, true);
        }

        /* Set background, line color, animation and font of PagerTab (Tab Header) */
        PagerTabStrip Pager_Header = (PagerTabStrip) findViewById(R.id.Pager_Header);
        Pager_Header.setBackgroundColor(Color.parseColor("#e7e7e7"));
        Pager_Header.setTabIndicatorColor(Color.RED);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_to_bottom);
        Pager_Header.setAnimation(anim);
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Nazanin_Bd.ttf");
        // Styling is applied to whatever TextView children the tab strip holds at this moment;
        // titles added later would keep the default style.
        for (int i = 0; i < Pager_Header.getChildCount(); i++) {
            View nextChild = Pager_Header.getChildAt(i);
            if (nextChild instanceof TextView) {
                TextView tv = (TextView) nextChild;
                tv.setTextColor(Color.parseColor("#138108"));
                // The values 3, 3, 3 are shadow radius and x/y offsets in pixels, not dp.
                tv.setShadowLayer(3, 3, 3, Color.parseColor("#ffffff"));
                tv.setPadding(5, 5, 5, 5);
                tv.setTypeface(Face);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }
        }

        /* *Set Title for the page */
        Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setText("کمر درد و درمان آن");
        Page_Title.setTypeface(Face);
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        /* *Back button behavior */
        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent();
                // Always returns to the main activity, whichever tab is showing.
                i.setClass(getApplicationContext(), Activity_Main.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        /* Return to the main activity */
        Intent i = new Intent();
        i.setClass(this, Activity_Main.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        finish();
    }


    /* Pager Adapter with 3 fragments: Treatment (page 0), Back Pain main content (page 1) and Videos (page 2) */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of cases in getItem and getPageTitle; a larger value makes getItem
         * return null for the extra page.
         */
        private static int NUM_ITEMS = 3;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page (Per Page, Each with Different Fragment)
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = Fragment_BackPain_Treatment.newInstance();
                    break;
                case 1:
                    fragment = Fragment_BackPain_Main.newInstance();
                    break;
                case 2:
                    fragment = Fragment_BackPain_Video.newInstance();
                    break;
            }
            // Null for any position outside 0 to 2; getCount keeps the pager within that range.
            return fragment;
        }

        // Returns the page title for the top indicator (Header)
        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence Title;
            if (position == 0)
                Title = "درمان";
            else if (position == 1)
                Title = "کمر درد";
            else if (position == 2)
                Title = "ویدئو";
            else
                Title = null;

            return Title;
        }
    }
}
