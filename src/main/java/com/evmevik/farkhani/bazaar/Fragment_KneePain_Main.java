/*
 * Shows a list of four knee-pain topics, each row an icon with a title, and opens the matching
 * article screen when a row is tapped. The icons and titles arrays are parallel and indexed by
 * list position. The inner adapter reads both arrays to draw each row, and the click listener maps
 * the same position to an activity class. After starting the article it plays a slide animation
 * and finishes the host activity, so the arrays and the switch cases must stay in the same order.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevik.farkhani.articles.Activity_Article_KneePain_Main_01_Knee_Anatomy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Main_02_Knee_Reasons;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Main_03_Knee_Diagnosis;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Main_04_Knee_Prevention;

public class Fragment_KneePain_Main extends Fragment
{
	/**
	 * Row icons; getCount reads this array's length, so titles needs at least as many entries or
	 * getView fails on titles[position].
	 */
	int[] icons = { R.drawable.icon_knee, R.drawable.icon_reason, R.drawable.icon_diagnosis, R.drawable.icon_prevention };
	String[] titles = { "آناتومی زانو", "علل زانو درد", "تشخیص زانو درد", "پیشگیری از زانو درد" };

	/**
	 * Factory with no arguments; each call returns a new fragment with no argument Bundle.
	 */
	public static Fragment_KneePain_Main newInstance()
	{
		Fragment_KneePain_Main fr = new Fragment_KneePain_Main();
		return fr;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_backpain_main, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lvFragment_BackPain_Main);
		lvAdapter adapter = new lvAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id)
			{
				Intent i = new Intent();
				// position is the adapter row index, so case 0 is the first entry of icons and
				// titles.
				switch (position)
				{
				case 0:
					i.setClass(getActivity(), Activity_Article_KneePain_Main_01_Knee_Anatomy.class);
					break;
				case 1:
					i.setClass(getActivity(), Activity_Article_KneePain_Main_02_Knee_Reasons.class);
					break;
				case 2:
					i.setClass(getActivity(), Activity_Article_KneePain_Main_03_Knee_Diagnosis.class);
					break;
				case 3:
					i.setClass(getActivity(), Activity_Article_KneePain_Main_04_Knee_Prevention.class);
					break;
				}
				startActivity(i);
				// Called right after startActivity so this slide animation replaces the default
				// transition.
				getActivity().overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
				// Finishing the host removes it from the back stack, so Back from the article does
				// not land on this list.
				getActivity().finish();
			}
		});
		return view;
	}

	private class lvAdapter extends BaseAdapter
	{
		private FragmentActivity context;

		public lvAdapter(FragmentActivity fragmentActivity)
		{
			context = fragmentActivity;
		}

		public int getCount()
		{
			// The row count comes from icons alone: four icons give positions 0 to 3.
			return icons.length;
		}

		public Object getItem(int position)
		{
			// Items are just their positions; the data is looked up in the outer arrays by index.
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			// Inflates only when the ListView has no recycled row; a recycled row already has this
			// layout.
			if (convertView == null) // if it's not recycled, initialize some
										// attributes
			{
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_view_pager_row_layout, null);
			}
			ImageView icon = (ImageView) v.findViewById(R.id.ivListViewIcon);
			TextView title = (TextView) v.findViewById(R.id.tvListItemTitle);

			// Create a Typeface from the .ttf:
			Typeface Face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Yekan.ttf");
			// Apply the Typeface to the TextView:
			title.setTypeface(Face);
			// Size in density-independent units, so 21 keeps about the same physical size on
			// different screens.
			title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

			// Both views are rebound on every call, because a recycled row still shows the icon
			// and title of its previous position.
			icon.setImageResource(icons[position]);
			title.setText(titles[position]);
			return v;
		}
	}
}
