/*
 * Shows the back pain section's main topic list of four rows and opens the matching article
 * activity when a row is tapped. The icons and titles arrays are parallel: row n shows icons[n]
 * and titles[n], and the adapter's count comes from icons.length. Both arrays therefore have to
 * keep the same length and order as the cases in the click listener's switch. After starting the
 * article, the click handler finishes the hosting activity.
 */
package com.evmevik.farkhani.bazaar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevik.farkhani.articles.Activity_Article_BackPain_Main_01_Spine;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Main_02_Reasons;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Main_03_Diagnosis;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Main_04_Prevention;

public class Fragment_BackPain_Main extends Fragment
{

	public static Fragment_BackPain_Main newInstance() 
	{
		Fragment_BackPain_Main fr = new Fragment_BackPain_Main();

		return fr;
	}

	//--------------------------- List View Items ----------------------------------------
	
	int[] icons= {R.drawable.icon_spine,R.drawable.icon_reason,R.drawable.icon_diagnosis,R.drawable.icon_prevention};
	/**
	 * Parallel to icons: titles[n] labels the row that shows icons[n], so the two arrays must grow
	 * together.
	 */
	String titles[] = {"ستون فقرات","علل کمر درد","تشخیص کمر درد","پیشگیری از کمر درد"};
	//------------------------- Functions -------------------------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.fragment_backpain_main, container, false);
		
		
        //  Bond ListView And Related Adapter
        
        ListView listView = (ListView) view.findViewById(R.id.lvFragment_BackPain_Main);
	    // getActivity() returns the hosting FragmentActivity, which the adapter uses to inflate
	    // rows; it is available here because onCreateView runs only while the fragment is
	    // attached.
	    lvAdapter adapter = new lvAdapter(getActivity());
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
	    	@Override
	        public void onItemClick(AdapterView parent, final View v, final int position, long id) 
	    	{
	    		Intent i = new Intent();
	    		
	    		// Positions match the array indexes: tapping row 2, labelled by titles[2], opens
	    		// the diagnosis article.
	    		switch (position) 
	    		{
					case 0:
						i.setClass(Fragment_BackPain_Main.this.getActivity(), Activity_Article_BackPain_Main_01_Spine.class);
						break;
					case 1:
						i.setClass(Fragment_BackPain_Main.this.getActivity(), Activity_Article_BackPain_Main_02_Reasons.class);
						break;
					case 2:
						i.setClass(Fragment_BackPain_Main.this.getActivity(), Activity_Article_BackPain_Main_03_Diagnosis.class);
						break;
					case 3:
						i.setClass(Fragment_BackPain_Main.this.getActivity(), Activity_Article_BackPain_Main_04_Prevention.class);
						break;
				}
	    		startActivity(i);
	    		getActivity().overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
				// The hosting activity is finished after the article starts, so it is not kept
				// beneath the article on the back stack.
				getActivity().finish();
				
	        }
	    });
		
        return view;
        
	}
	
	//---------------------- List View Adapter ---------------------------------------------
    
	private class lvAdapter extends BaseAdapter 
	{   
	    	   
	    	private FragmentActivity context;
	    	
	    	public lvAdapter(FragmentActivity fragmentActivity) 
	    	{
	    		context = fragmentActivity;
			}
	    	 
	        @Override
	         public int getCount() 
	        {
	              // The row count comes from icons, so titles must have at least as many entries
	              // or getView would read past its end.
	              return icons.length;
	         }
	        
	        @Override
	         public Object getItem(int position) 
	         {
	              // The row data lives in the arrays, so the position itself serves as both item
	              // and id.
	              return position;
	         }
	  
		     @Override
		     public long getItemId(int position) 
		     {
			      return position;   
		     }
	           
		     @Override
		     public View getView(int position, View convertView, final ViewGroup parent) 
		     {
		    	 	ImageView icon;
		    	    TextView title;
		    	    final View v;
		    	    
		    	    // A recycled row is reused as is; a new row is inflated only when the list has
		    	    // none to offer.
		    	    if(convertView == null) 
		    	    {
						LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						v = vi.inflate(R.layout.list_view_pager_row_layout, null);
						          
					} else 
					{
						v = convertView;
				    }
		    	    
		    	    icon=(ImageView) v.findViewById(R.id.ivListViewIcon);
		    	    title=(TextView) v.findViewById(R.id.tvListItemTitle);
		    	    
		    	    // The font and size are set on every call, so recycled rows get them too.
		    	    Typeface Face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Yekan.ttf");
  				    title.setTypeface(Face);
  				    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,21);
		    	    
		    	    // Both the icon and the text are set on each call, replacing whatever a
		    	    // recycled row showed before.
		    	    icon.setImageResource(icons[position]);
		    	    title.setText(titles[position]);
		    	   
		    	    return v;
		    	    
		     }
	    }

}
