/*
 * Builds the neck pain section as a two-page swipeable pager: page 0 holds the treatment list
 * fragment and page 1 the main topic list fragment, both created by the nested adapter. onCreate
 * attaches the adapter, then picks the starting page from the "Return_From_Which_Activity" intent
 * extra. Coming back from any of the ten listed treatment article activities opens page 0; any
 * other value, or no extra at all, opens page 1. It then styles the tab strip and the custom title
 * bar. Both the title bar's back image and the system back key start the main activity with a
 * right-slide transition and finish this one.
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

public class Fragment_Activity_NeckPain extends FragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity_back_pain);

		
		
		// Retrieve PagerTab Layout From XML
		
		ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
		// The adapter is built on the support fragment manager, so both pages must be
		// support-library fragments; the reference is also kept in the adapterViewPager field.
		adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
		vpPager.setAdapter(adapterViewPager);
		
		// Choose Proper Page To Show
		
		String Act = this.getIntent().getStringExtra("Return_From_Which_Activity");

		// The null check runs first, so a missing extra never reaches equals. Matching is exact
		// and case-sensitive: for example "Article_NeckPain_Treatment_05_Mobilization" selects
		// page 0, while any other string selects page 1.
		if(Act != null && (Act.equals("Article_NeckPain_Treatment_01_Drug_Therapy") || Act.equals("Article_NeckPain_Treatment_02_Local_Injection") || Act.equals("Article_NeckPain_Treatment_03_Sport_Therapy")
				         || Act.equals("Article_NeckPain_Treatment_04_Manipulation") || Act.equals("Article_NeckPain_Treatment_05_Mobilization") || Act.equals("Article_NeckPain_Treatment_06_Home_Therapy") 
				         || Act.equals("Article_NeckPain_Treatment_07_Acupuncture") || Act.equals("Article_NeckPain_Treatment_08_Massage_Therapy") || Act.equals("Article_NeckPain_Treatment_09_Laser_Therapy") || Act.equals("Article_NeckPain_Treatment_10_Magnet_Therapy")))
			vpPager.setCurrentItem(0, true);
		else
			vpPager.setCurrentItem(1, true);
		
		// Format PagerTab
		
		PagerTabStrip Pager_Header = (PagerTabStrip) findViewById(R.id.Pager_Header);
		Pager_Header.setBackgroundColor(Color.parseColor("#e7e7e7"));
		Pager_Header.setTabIndicatorColor(Color.RED);
		
		//Set Layout Animation
		
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_to_bottom);
        // The slide-in animation is attached to the tab strip only; the pager contents are not
        // animated.
        Pager_Header.setAnimation(anim);
        
        Typeface Face = Typeface.createFromAsset(getAssets(), "fonts/Nazanin_Bd.ttf");
        
        //format Pager Tool Strip Texts
        
		for(int i = 0; i < Pager_Header.getChildCount(); ++i) 
		   {
		     // PagerTabStrip shows its page titles as child TextViews, so walking the children and
		     // styling each TextView is how the titles get their font and colours; other children
		     // are left alone.
		     View nextChild = Pager_Header.getChildAt(i);
		     
		     if(nextChild instanceof TextView) 
		     {
		          TextView textViewToConvert = (TextView) nextChild;
		          textViewToConvert.setTextColor(Color.parseColor("#138108"));
		          textViewToConvert.setShadowLayer(3, 3, 3, Color.parseColor("#ffffff"));
		          textViewToConvert.setPadding(5, 5, 5, 5);
		          textViewToConvert.setTypeface(Face);
		          // The size is given in dip, so the title size does not follow the user's font
		          // scale setting.
		          textViewToConvert.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		     } 
		   }
		
		//Adjust And Format ActionBar View
		
		Face = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		// The title TextView comes from the activity's own layout, not from a platform action bar.
		TextView Page_Title = (TextView) findViewById(R.id.tvCustomTitle);
		Page_Title.setText("گردن درد و درمان آن");
		Page_Title.setTypeface(Face);
		Page_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        
        //  Set Action Bar Back Button Listener
        
		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View arg0) 
            {
                // Starts the main activity explicitly and then finishes this one; onBackPressed
                // repeats the same steps, so both ways out behave alike.
                Intent i = new Intent();
				i.setClass(Fragment_Activity_NeckPain.this.getApplicationContext(), Activity_Main.class);
				startActivity(i);
				// overridePendingTransition is called right after startActivity so the slide
				// applies to this switch.
				overridePendingTransition( R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                finish();
                
            }
        });
     
	}
	
	

	@Override
	public void onBackPressed() 
	{
		// super.onBackPressed is not called, so the default finish is replaced by starting the
		// main activity and then finishing.
		Intent i = new Intent();
		i.setClass(Fragment_Activity_NeckPain.this, Activity_Main.class);
		startActivity(i);
		overridePendingTransition( R.anim.slide_in_to_right, R.anim.slide_out_to_right);
		finish();
	}
    
	FragmentPagerAdapter adapterViewPager;
	
	
	
	//Pager Adapter Class
	
	public static class MyPagerAdapter extends FragmentPagerAdapter 
	{
	    /**
	     * Fixes the page count at 2, matching the two cases in getItem and getPageTitle; raising
	     * it requires a case in both methods.
	     */
	    private static int NUM_ITEMS = 2;

	    public MyPagerAdapter(FragmentManager fragmentManager) 
	    {
	        super(fragmentManager);
	    }

	    @Override
	    public int getCount() 
	    {
	        return NUM_ITEMS;
	    }

	    @Override
	    public Fragment getItem(int position) 
	    {
	    	Fragment fragment = null;
    		
    		// FragmentPagerAdapter calls getItem only when it has no fragment yet for that
    		// position, so each fragment is created once per adapter.
    		switch (position) 
    		{
	    			case 0:
	    				fragment = Fragment_NeckPain_Treatment.newInstance();
	    				break;
	    			case 1:
	    				fragment = Fragment_NeckPain_Main.newInstance();
	    				break;
    		}  
    		
    		return fragment;
        }

	    @Override
	    public CharSequence getPageTitle(int position) 
	    {
	    	// Position 0 is the treatment tab and position 1 the main tab, in the same order as
	    	// getItem.
	    	if(position == 0)
	    	{
	    		return "درمان";
	    	}
	    	else if(position == 1)
	    	{
	    		return "گردن درد";
	    	}
	    	
	    	return null;
	    }
	}
    
}
