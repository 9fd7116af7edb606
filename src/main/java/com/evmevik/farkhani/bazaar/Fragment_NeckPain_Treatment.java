/*
 * Shows a list of neck-pain treatments, each row pairing an icon with a Persian title, and opens
 * the matching article activity when a row is tapped. The adapter reads the icons and titles
 * arrays by row position, and the click handler maps that same position to an activity class.
 * Adding or reordering a treatment means changing icons, titles and the switch together. After it
 * launches an article, the fragment finishes its host activity.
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

import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_01_Drug_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_02_Local_Injection;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_03_Sport_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_04_Manipulation;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_05_Mobilization;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_06_Home_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_07_Acupuncture;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_08_Massage_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_09_Laser_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_10_Magnet_Therapy;

public class Fragment_NeckPain_Treatment extends Fragment {
	/**
	 * Row icons in display order, kept index-aligned with titles and the click switch; this
	 * array's length sets the adapter's row count.
	 */
	int[] icons = {
			R.drawable.drug_therapy,
			R.drawable.local_injection,
			R.drawable.sport_therapy,
			R.drawable.manipulation,
			R.drawable.mobilization,
			R.drawable.home_therapy,
			R.drawable.acupuncture2,
			R.drawable.massage_therapy,
			R.drawable.laser_therapy2,
			R.drawable.magnet_therapy,
	};

	/**
	 * Row labels, in the same order as icons; getView indexes both arrays by position, so this
	 * needs at least as many entries as icons.
	 */
	String[] titles = {
			"دارو درمانی",
			"تزریق موضعی",
			"ورزش درمانی",
			"مانیپولاسیون",
			"موبیلیزاسیون",
			"درمان های خانگی",
			"طب سوزنی",
			"ماساژ درمانی",
			"لیزر درمانی",
			"مگنت درمانی",
	};

	/**
	 * Takes no arguments and sets no Bundle, so the fragment carries no state.
	 */
	public static Fragment_NeckPain_Treatment newInstance() {
		Fragment_NeckPain_Treatment fr = new Fragment_NeckPain_Treatment();
		return fr;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_backpain_treatment, container, false);

        ListView listView = (ListView)view.findViewById(R.id.lvFragment_BackPain_Treatment);
		lvAdapter adapter = new lvAdapter(getActivity());
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				// Rows 0 to 9 each choose one article activity; for example, tapping the third row
				// (position 2) opens the sport therapy article.
				final Intent i = new Intent();
                switch (position){
                    case 0:
                        i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_01_Drug_Therapy.class);
                        break;
					case 1:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_02_Local_Injection.class);
						break;
					case 2:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_03_Sport_Therapy.class);
						break;
					case 3:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_04_Manipulation.class);
						break;
					case 4:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_05_Mobilization.class);
						break;
					case 5:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_06_Home_Therapy.class);
						break;
					case 6:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_07_Acupuncture.class);
						break;
					case 7:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_08_Massage_Therapy.class);
						break;
					case 8:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_09_Laser_Therapy.class);
						break;
					case 9:
						i.setClass(getActivity(), Activity_Article_NeckPain_Treatment_10_Magnet_Therapy.class);
						break;
                }

				// The slide animation override must follow startActivity, and finishing the host
				// removes it from the back stack, so Back from the article skips this list.
				startActivity(i);
				getActivity().overridePendingTransition(R.anim.slide_in_to_left,R.anim.slide_out_to_left);
				getActivity().finish();
			}
		});

		return view;
	}

	/**
	 * Supplies list rows from the outer fragment's icons and titles arrays.
	 */
	private class lvAdapter extends BaseAdapter {
		private FragmentActivity context;

		public lvAdapter(FragmentActivity fragmentActivity) {
			this.context = fragmentActivity;
		}

		@Override
		public int getCount() {
			return icons.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than a data object, so callers get back only the
			// row index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Inflates only when there is no recycled row; recycled rows are reused and rebound
            // below.
            if(v == null){
                LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_main_row_layout,null);
            }
            ImageView icon = (ImageView)v.findViewById(R.id.ivListViewIcon);
            TextView title = (TextView)v.findViewById(R.id.tvListItemTitle);

			// The Yekan font is loaded from assets on every bind, through the fragment's activity
			// rather than the stored context.
			Typeface Face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Yekan.ttf");
			title.setTypeface(Face);
			// Sets a fixed 21 dip title size, which scales with screen density.
			title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            icon.setImageResource(icons[position]);
            title.setText(titles[position]);

            return v;
        }
	}
}
