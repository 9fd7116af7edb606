/*
 * Shows a list of five video rows and reacts to taps only when a network connection is available.
 * Without one, a long toast is shown and nothing else happens. With one, row 0 starts
 * Activity_VideoPlayer with a "Video_Url" extra, fades across and finishes the hosting activity.
 * Rows 1 to 4 only show a short toast and stay on this screen. The icons and titles arrays are
 * parallel and the adapter takes its row count from icons.length.
 */
package com.evmevik.farkhani.bazaar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.Toast;

public class Fragment_BackPain_Video extends Fragment
{

	public static Fragment_BackPain_Video newInstance() 
	{
		Fragment_BackPain_Video fr = new Fragment_BackPain_Video();

		return fr;
	}

	//--------------------------- List View Items ----------------------------------------
	
	int[] icons= {R.drawable.icon_video,R.drawable.icon_video,R.drawable.icon_video,R.drawable.icon_video,R.drawable.icon_video};
	/**
	 * Parallel to icons: five titles for five rows; the click listener's switch uses the same
	 * indexes.
	 */
	String titles[] = {"ویدئو شماره 1","ویدئو شماره 2","ویدئو شماره 3","ویدئو شماره 4","ویدئو شماره 5"};
	//------------------------- Functions -------------------------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// attachToRoot is false because the fragment manager adds the view to the container.
		final View view = inflater.inflate(R.layout.fragment_backpain_video, container, false);
		
		
        //  Bond ListView And Related Adapter
        
        ListView listView = (ListView) view.findViewById(R.id.lvFragment_BackPain_Video);
	    lvAdapter adapter = new lvAdapter(getActivity());
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
	    	@Override
	        public void onItemClick(AdapterView parent, final View v, final int position, long id) 
	    	{	
	    		// The connection check runs before the row is looked at, so with no network every
	    		// row, including row 0, only shows the toast and returns.
	    		if(!Is_Network_Connected())
	    		{
	    			Toast.makeText(getActivity(), "برای پخش ویدئو به اتصال اینترنتی نیاز است", Toast.LENGTH_LONG).show();
	    			return;
	    		}
	    		
	    		Intent i = new Intent();
				
	    		switch (position) 
	    		{
					case 0:
						i.setClass(Fragment_BackPain_Video.this.getActivity(),Activity_VideoPlayer.class);
						// The player receives its stream address through the "Video_Url" extra.
						i.putExtra("Video_Url", "http://host17.aparat.com//public/user_data/flv_video_new/311/acf6a4213177166eca7e9ebd669d8cc2932272.mp4");
						break;
					case 1:
						// Rows 1 to 4 return here, so the startActivity and finish calls below run
						// only for row 0.
						Toast.makeText(getActivity(), "در حال ساخت", Toast.LENGTH_SHORT).show();
						return;
					case 2:
						Toast.makeText(getActivity(), "در حال ساخت", Toast.LENGTH_SHORT).show();
						return;
					case 3:
						Toast.makeText(getActivity(), "در حال ساخت", Toast.LENGTH_SHORT).show();
						return;
					case 4:
						Toast.makeText(getActivity(), "در حال ساخت", Toast.LENGTH_SHORT).show();
						return;
				}
	    		startActivity(i);
	    		// Unlike the article lists, the video player opens with a fade transition instead
	    		// of a slide.
	    		getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				// The hosting activity is finished once the player has started.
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
	              // The row count comes from icons.length, currently 5, so titles must stay at
	              // least that long.
	              return icons.length;
	         }
	        
	        @Override
	         public Object getItem(int position) 
	         {
	              // The arrays hold the row data, so the position serves as both item and id.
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
		    	    
		    	    // A new row is inflated only when the list has no recycled view to offer.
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
		    	    
		    	    // The font and size are applied on every call, recycled rows included.
		    	    Typeface Face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Yekan.ttf");
  				    title.setTypeface(Face);
  				    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,21);
		    	    
		    	    icon.setImageResource(icons[position]);
		    	    title.setText(titles[position]);
		    	   
		    	    return v;
		    	    
		     }
	    }

	
	//---------------------------------- Check InterNet -----------------------------------------------------

	boolean Is_Network_Connected() 
	{
	    // getActiveNetworkInfo returns null when there is no active network; both that case and a
	    // network that is not yet connected give false. For example, airplane mode gives null and
	    // therefore false.
	    ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    
	    if (netInfo != null && netInfo.isConnected()) 
	    {
	        return true;
	    }
	    return false;
	}
}
