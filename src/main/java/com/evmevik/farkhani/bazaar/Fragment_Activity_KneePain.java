/*
 * Shows a two-tab pager for knee pain, with a treatment tab at page 0 and main content at page 1.
 * The "Return_From_Which_Activity" extra chooses the starting tab: any of nine knee pain treatment
 * article names opens the treatment tab, and anything else, including no extra, opens the main
 * tab. The tab header and page title are styled with fonts loaded from assets. Both the back
 * button and system back go to Activity_Main and finish this activity.
 */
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

public class Fragment_Activity_KneePain extends FragmentActivity {
    FragmentPagerAdapter adapterViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the back pain layout; it must provide vpPager, Pager_Header, tvCustomTitle and
        // ivBackButton for the lookups below.
        setContentView(R.layout.fragment_activity_back_pain);
        ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set before setCurrentItem, because ViewPager ignores a page selection
        // while it has no adapter.
        vpPager.setAdapter(adapterViewPager);

        /* Set which fragment (Tab) will show at the first run */
        String Act = getIntent().getStringExtra("Return_From_Which_Activity");
        // The extra is missing when this screen is opened fresh, hence the null check. Names must
        // match exactly: "Article_KneePain_Treatment_04_Surgery" gives page 0, while null or any
        // other string gives page 1.
        if (Act != null && (
                Act.equals("Article_KneePain_Treatment_01_Drug_Therapy") ||
                        Act.equals("Article_KneePain_Treatment_02_Drug_Injection") ||
                        Act.equals("Article_KneePain_Treatment_03_Physio_Therapy") ||
                        Act.equals("Article_KneePain_Treatment_04_Surgery") ||
                        Act.equals("Article_KneePain_Treatment_05_Acupuncture") ||
                        Act.equals("Article_KneePain_Treatment_06_Home_Therapy") ||
                        Act.equals("Article_KneePain_Treatment_07_Shockwave_Therapy") ||
                        Act.equals("Article_KneePain_Treatment_08_Laser_Therapy") ||
                        Act.equals("Article_KneePain_Treatment_09_Magnet_Therapy"))) {
            /* Returning from a knee pain treatment article => Go to "Treatment" Page (PageNo = 0) */
            vpPager.setCurrentItem(0, true);
        } else {
            /* Otherwise => Go to the main "Knee Pain" Page (PageNo = 1) */
            vpPager.setCurrentItem(1, true);
        }

        /* Set background, line color, animation and font of PagerTab (Tab Header) */
        PagerTabStrip Pager_Header = (PagerTabStrip) findViewById(R.id.Pager_Header);
        Pager_Header.setBackgroundColor(Color.parseColor("#e7e7e7"));
        Pager_Header.setTabIndicatorColor(Color.RED);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_to_bottom);
        Pager_Header.setAnimation(anim);
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Nazanin_Bd.ttf");
        // Only TextView children, the tab titles, are restyled; the strip's other children are
        // left as they are.
        for (int i = 0; i < Pager_Header.getChildCount(); i++) {
            View nextChild = Pager_Header.getChildAt(i);
            if (nextChild instanceof TextView) {
                TextView tv = (TextView) nextChild;
                tv.setTextColor(Color.parseColor("#138108"));
                tv.setShadowLayer(3, 3, 3, Color.parseColor("#ffffff"));
                tv.setPadding(5, 5, 5, 5);
                tv.setTypeface(Face);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }
        }

        /* *Set Title for the page */
        Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
        TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
        Page_Title.setText("زانو درد و درمان آن");
        Page_Title.setTypeface(Face);
        Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        /* *Back button behavior */
        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent();
                // Always returns to the main screen; no extra is passed on, whatever screen opened
                // this one.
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


    /* Pager Adapter with 2 fragments: Treatment (page 0) and Knee Pain main content (page 1) */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page count; getItem and getPageTitle handle only positions 0 and 1, so raising it needs
         * new cases in both.
         */
        private static int NUM_ITEMS = 2;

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
            // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for
            // the position, so each page's newInstance normally runs once.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = Fragment_KneePain_Treatment.newInstance();
                    break;
                case 1:
                    fragment = Fragment_KneePain_Main.newInstance();
                    break;
            }
            // Null for any position other than 0 or 1; getCount keeps the pager inside that range.
            return fragment;
        }

        // Returns the page title for the top indicator (Header)
        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence Title;
            // These strings are the labels drawn in the PagerTabStrip header.
            if (position == 0)
                Title = "درمان";
            else if (position == 1)
                Title = "زانو درد";
            else
                Title = null;

            return Title;
        }
    }
}
