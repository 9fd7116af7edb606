/*
 * Shows a list of nine knee-pain treatments, each row an icon with a title, and opens that
 * treatment's article when a row is tapped. The icons and titles arrays are parallel and indexed
 * by list position. The inner adapter draws each row from both arrays, and the click listener
 * turns the same position into an activity class through a nine-case switch. After launching the
 * article it plays a slide animation and finishes the host activity. Adding or reordering a
 * treatment means changing icons, titles and the switch together.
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

import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_01_Drug_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_02_Drug_Injection;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_03_Physio_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_04_Surgery;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_05_Acupuncture;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_06_Home_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_07_Shockwave_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_08_Laser_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_09_Magnet_Therapy;

public class Fragment_KneePain_Treatment extends Fragment
{
	/**
	 * Nine row icons; getCount reads this length, so titles must have at least nine entries or
	 * getView fails on titles[position].
	 */
	int[] icons = { R.drawable.drug_therapy, R.drawable.local_injection, R.drawable.physio_therapy, R.drawable.surgery,
			R.drawable.acupuncture2, R.drawable.home_therapy, R.drawable.shockwave, R.drawable.laser_therapy,
			R.drawable.magnet_therapy };
	/**
	 * Titles in the same order as icons and as the switch cases in onItemClick.
	 */
	String[] titles = { "دارو درمانی", "تزریق دارو", "ورزش درمانی", "جراحی", "طب سوزنی", "درمان خانگی",
			"شاک ویو درمانی", "لیزر درمانی", "مگنت درمانی" };

	/**
	 * Factory with no arguments; no Bundle is set on the new fragment.
	 */
	public static Fragment_KneePain_Treatment newInstance()
	{
		Fragment_KneePain_Treatment fr = new Fragment_KneePain_Treatment();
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
		// attachToRoot is false; the fragment manager attaches the returned view to container.
		View view = inflater.inflate(R.layout.fragment_backpain_treatment, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lvFragment_BackPain_Treatment);
		// getActivity() is available here because onCreateView runs only while the fragment is
		// attached.
		lvAdapter adapter = new lvAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id)
			{
				Intent i = new Intent();
				// position runs from 0 to 8, one case each; for example a tap on the fifth row
				// (position 4) opens the acupuncture article.
				switch (position)
				{
				case 0:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_01_Drug_Therapy.class);
					break;
				case 1:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_02_Drug_Injection.class);
					break;
				case 2:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_03_Physio_Therapy.class);
					break;
				case 3:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_04_Surgery.class);
					break;
				case 4:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_05_Acupuncture.class);
					break;
				case 5:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_06_Home_Therapy.class);
					break;
				case 6:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_07_Shockwave_Therapy.class);
					break;
				case 7:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_08_Laser_Therapy.class);
					break;
				case 8:
					i.setClass(getActivity(), Activity_Article_KneePain_Treatment_09_Magnet_Therapy.class);
					break;
				}
				startActivity(i);
				// Must follow startActivity directly to replace the default transition with the
				// slide animation.
				getActivity().overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
				// The host activity is finished, so Back from the article does not come back to
				// this list.
				getActivity().finish();
			}
		});
		return view;
	}

	/**
	 * Adapter that holds no data of its own and reads the outer fragment's arrays.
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
			// With nine icons the list shows nine rows, positions 0 to 8.
			return icons.length;
		}

		public Object getItem(int position)
		{
			// Returns the position itself; callers index icons and titles with it.
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			// A recycled row already uses list_main_row_layout, so only a new row needs inflating.
			if (convertView == null) // if it's not recycled, initialize some
										// attributes
			{
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_main_row_layout, null);
			}
			ImageView icon = (ImageView) v.findViewById(R.id.ivListViewIcon);
			TextView title = (TextView) v.findViewById(R.id.tvListItemTitle);

			// Create a Typeface from the .ttf:
			Typeface Face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Yekan.ttf");
			// Apply the Typeface to the TextView:
			title.setTypeface(Face);
			// Text size is in density-independent units, so 21 looks about the same size on
			// different screen densities.
			title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

			// Rebinding on every call overwrites the previous position's icon and title left in a
			// recycled row.
			icon.setImageResource(icons[position]);
			title.setText(titles[position]);
			return v;
		}
	}
}
