/*
 * Shows a list of four neck-pain topics, each row an icon with a title, and opens the matching
 * article screen when a row is tapped. The parallel icons and titles arrays are indexed by list
 * position. The inner adapter draws each row from both arrays, and the click listener maps the
 * same position to an activity class. After starting the article it slides the screens and
 * finishes the host activity, so the arrays and the four switch cases must keep the same order.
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

import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Main_01_Neck_Spine;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Main_02_Neckpain_Reasons;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Main_03_Neckpain_Diagnosis;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Main_04_Neckpain_Prevention;

public class Fragment_NeckPain_Main extends Fragment
{
	/**
	 * Four icons, one per row; getCount reads this length, so titles must have at least four
	 * entries or getView fails on titles[position].
	 */
	int[] icons = { R.drawable.icon_spine, R.drawable.icon_reason, R.drawable.icon_diagnosis, R.drawable.icon_prevention };
	String[] titles = { "ستون فقرات گردنی", "علل گردن درد", "تشخیص گردن درد", "پیشگیری از گردن درد" };

	/**
	 * Factory with no arguments; each call returns a new fragment without an argument Bundle.
	 */
	public static Fragment_NeckPain_Main newInstance()
	{
		Fragment_NeckPain_Main fr = new Fragment_NeckPain_Main();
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
		// attachToRoot is false because the fragment manager adds the returned view to container.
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
				// The tapped row's position picks the activity: 0 is the first topic, 3 the last.
				switch (position)
				{
				case 0:
					i.setClass(getActivity(), Activity_Article_NeckPain_Main_01_Neck_Spine.class);
					break;
				case 1:
					i.setClass(getActivity(), Activity_Article_NeckPain_Main_02_Neckpain_Reasons.class);
					break;
				case 2:
					i.setClass(getActivity(), Activity_Article_NeckPain_Main_03_Neckpain_Diagnosis.class);
					break;
				case 3:
					i.setClass(getActivity(), Activity_Article_NeckPain_Main_04_Neckpain_Prevention.class);
					break;
				}
				startActivity(i);
				// Placed right after startActivity so the slide animation replaces the default
				// transition.
				getActivity().overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
				// Finishing the host means Back from the article does not return to this list.
				getActivity().finish();
			}
		});
		return view;
	}

	/**
	 * Adapter with no data of its own; it reads the fragment's arrays by position.
	 */
	private class lvAdapter extends BaseAdapter
	{
		private FragmentActivity context;

		public lvAdapter(FragmentActivity fragmentActivity)
		{
			context = fragmentActivity;
		}

		public int getCount()
		{
			// Four icons give four rows, positions 0 to 3.
			return icons.length;
		}

		public Object getItem(int position)
		{
			// The item is just its index; the row data lives in icons and titles.
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			// Only a missing recycled row needs inflating; reused rows already have the same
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
			// Density-independent units keep 21 at about the same physical size across screens.
			title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

			// Both views are reset each call, since a recycled row still holds the previous
			// position's icon and title.
			icon.setImageResource(icons[position]);
			title.setText(titles[position]);
			return v;
		}
	}
}
