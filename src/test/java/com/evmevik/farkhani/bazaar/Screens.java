/*
 * Helpers the screen tests share. open builds and resumes an activity from an explicit intent and
 * drains the main looper. tapRow and started read the next intent the activity recorded, and title
 * and font read what a view shows.
 */
package com.evmevik.farkhani.bazaar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/** Test helpers: open a screen as the app does, tap a list row, and read what was started. */
final class Screens {

    /**
     * extras are key and value pairs in turn; an odd count throws at extras[i + 1].
     */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent tapRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        shadowOf(list).performItemClick(position);
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent started(Activity activity) {
        // Each call pops the next recorded intent, so a second call returns the one after it, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvCustomTitle)).getText().toString();
    }

    static String font(TextView view) {
        Typeface face = view.getTypeface();
        // The legacy typeface shadow keeps the asset path the typeface was made from as its family
        // name, for example fonts/Yekan.ttf.
        return ((ShadowLegacyTypeface) Shadow.extract(face)).getFontDescription().getFamilyName();
    }

    private Screens() {
    }
}
