/*
 * Follows the treatment-methods list both from the main menu and from the back-pain treatment tab.
 * The Caller extra sets the list's title, and a row tap keeps that caller in the static
 * Temp.Page_Caller while an article is open. The way back then reaches the caller's screen and
 * empties that field again.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.started;
import static com.evmevik.farkhani.bazaar.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_05_Laser_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_Treatment_Methods_09_Acupuncture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreatmentMethodsTest {

    /**
     * Temp.Page_Caller is static and the tests assert on its value, so each test starts it from
     * the empty string.
     */
    @Before
    public void clearCaller() {
        Temp.Page_Caller = "";
    }

    @Test
    public void fromMainMenuAnArticleComesBackToTheListWhichGoesBackToTheMenu() {
        Activity_Treatment_Methods list = Screens.open(Activity_Treatment_Methods.class, "Caller", "Activity_Main");
        assertEquals("روشهای درمانی", Screens.title(list));
        assertEquals(9, ((ListView) list.findViewById(R.id.lvMain)).getAdapter().getCount());
        // Row 4 opens the laser article, and the tap stores the caller before finishing the list.
        assertOpens(Activity_Article_Treatment_Methods_05_Laser_Therapy.class, tapRow(list, R.id.lvMain, 4));
        assertEquals("Activity_Main", Temp.Page_Caller);
        assertTrue(list.isFinishing());

        // The article is opened without extras, yet its way back is still expected to restore the
        // list as the menu opened it.
        Activity_Article_Treatment_Methods_05_Laser_Therapy article =
                Screens.open(Activity_Article_Treatment_Methods_05_Laser_Therapy.class);
        assertEquals("درمان با لیزر", Screens.title(article));
        article.findViewById(R.id.ivBackButton).performClick();
        Intent back = started(article);
        assertOpens(Activity_Treatment_Methods.class, back);

        // Building the list from the article's return intent shows the same title, so the caller
        // survives the round trip.
        list = Robolectric.buildActivity(Activity_Treatment_Methods.class, back).setup().get();
        assertEquals("روشهای درمانی", Screens.title(list));
        list.findViewById(R.id.ivBackButton).performClick();
        assertOpens(Activity_Main.class, started(list));
        // Leaving the list clears the stored caller.
        assertEquals("", Temp.Page_Caller);
    }

    @Test
    public void fromBackPainTreatmentTheWayBackOpensTheTreatmentTab() {
        Activity_Treatment_Methods list = Screens.open(Activity_Treatment_Methods.class, "Caller", "Fr_BackPain_Treatment");
        assertEquals("طب فیزیکی و توانبخشی", Screens.title(list));
        // Row 8 is the ninth and last row.
        assertOpens(Activity_Article_Treatment_Methods_09_Acupuncture.class, tapRow(list, R.id.lvMain, 8));

        Activity_Article_Treatment_Methods_09_Acupuncture article =
                Screens.open(Activity_Article_Treatment_Methods_09_Acupuncture.class);
        article.onBackPressed();
        list = Robolectric.buildActivity(Activity_Treatment_Methods.class, started(article)).setup().get();
        assertEquals("طب فیزیکی و توانبخشی", Screens.title(list));
        list.onBackPressed();
        Intent back = started(list);
        assertOpens(Fragment_Activity_BackPain.class, back);
        // This extra makes the back-pain section open on its treatment tab.
        assertEquals("Activity_Treatment_Methods", back.getStringExtra("Return_From_Which_Activity"));
        assertEquals("", Temp.Page_Caller);
        assertTrue(list.isFinishing());
    }
}
