/*
 * Shows the back pain treatment list of five rows and opens a screen for the tapped row. Row 0
 * opens the shared Activity_Treatment_Methods screen and tags the intent with a "Caller" extra.
 * Rows 1 to 4 open their own article activities. The icons and titles arrays are parallel, the
 * adapter takes its row count from icons.length, and the switch in the click listener must follow
 * the same order. After starting the new screen, the hosting activity is finished.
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

import com.evmevik.farkhani.articles.Activity_Article_BackPain_Treatment_02_Control_Activities;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Treatment_03_Correct_Sitting_State;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Treatment_04_Support_Tools;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Treatment_05_Surgery;

public class Fragment_BackPain_Treatment extends Fragment
{

	public static Fragment_BackPain_Treatment newInstance() 
	{
		Fragment_BackPain_Treatment fr = new Fragment_BackPain_Treatment();

		return fr;
	}

	//--------------------------- List View Items ----------------------------------------
	
	int[] icons= {R.drawable.icon_physiotherapy,R.drawable.icon_control_activities,R.drawable.icon_correct_sitting,R.drawable.icon_back_belt,R.drawable.icon_surgery };
	/**
	 * Parallel to icons: entry n here labels the row showing icons[n], and the click listener's
	 * case n opens that row's screen.
	 */
	String titles[] = {"طب فیزیکی و توانبخشی","کنترل فعالیت های روزمره","تصحیح حالت نشستن"," حمایت کننده های کمری","جراحی"};
	//------------------------- Functions -------------------------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		
		// attachToRoot is false because the fragment manager inserts the returned view into the
		// container.
		final View view = inflater.inflate(R.layout.fragment_backpain_treatment, container, false);
		
		
        //  Bond ListView And Related Adapter
        
        ListView listView = (ListView) view.findViewById(R.id.lvFragment_BackPain_Treatment);
	    // The hosting FragmentActivity is handed to the adapter, which uses it to reach the layout
	    // inflater for new rows.
	    lvAdapter adapter = new lvAdapter(getActivity());
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
	    	@Override
	        public void onItemClick(AdapterView parent, final View v, final int position, long id) 
	    	{	
	    		Intent i = new Intent();
				
	    		// Positions follow the array order: for example, tapping row 4 ("جراحی") opens the
	    		// surgery article.
	    		switch (position) 
	    		{
					case 0:
						i.setClass(Fragment_BackPain_Treatment.this.getActivity(), Activity_Treatment_Methods.class);
						
						//Tell The Activity Who Called It
						
						i.putExtra("Caller", "Fr_BackPain_Treatment");
						break;
					case 1:
						i.setClass(Fragment_BackPain_Treatment.this.getActivity(), Activity_Article_BackPain_Treatment_02_Control_Activities.class);
						break;
					case 2:
						i.setClass(Fragment_BackPain_Treatment.this.getActivity(), Activity_Article_BackPain_Treatment_03_Correct_Sitting_State.class);
						break;
					case 3:
						i.setClass(Fragment_BackPain_Treatment.this.getActivity(), Activity_Article_BackPain_Treatment_04_Support_Tools.class);
						break;
					case 4:
						i.setClass(Fragment_BackPain_Treatment.this.getActivity(), Activity_Article_BackPain_Treatment_05_Surgery.class);
						break;
				}
	    		startActivity(i);
	    		// The left-slide animation must be set right after startActivity so it applies to
	    		// this switch.
	    		getActivity().overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
				// Finishing the host after the new screen starts keeps it off the back stack
				// beneath that screen.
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
	              // The row count comes from icons.length, currently 5; titles must hold at least
	              // as many entries.
	              return icons.length;
	         }
	        
	        @Override
	         public Object getItem(int position) 
	         {
	              // Returning the position as the item is enough, because callers only need the
	              // index into the arrays.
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
		    	    
		    	    // Reusing convertView avoids inflating a new row for every scroll step; a
		    	    // fresh row is inflated only when none is recycled.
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
		    	    
		    	    // The font and text size are applied on every call, so recycled rows keep the
		    	    // same style.
		    	    Typeface Face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Yekan.ttf");
  				    title.setTypeface(Face);
  				    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,21);
		    	    
		    	    // The icon and title are reset on each call, so a recycled row never keeps the
		    	    // previous row's content.
		    	    icon.setImageResource(icons[position]);
		    	    title.setText(titles[position]);
		    	   
		    	    return v;
		    	    
		     }
	    }

}
