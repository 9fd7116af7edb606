/*
 * Checks the three pain sections through one shared routine, checkSection, and then each section's
 * own treatment rows. Each section is a pager whose starting page depends on the
 * Return_From_Which_Activity extra, and pager opens a section with or without that extra. Every
 * row tap that starts a screen finishes the section, so a new one is opened before the next tap.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.started;
import static com.evmevik.farkhani.bazaar.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.evmevik.farkhani.articles.Activity_Article_BackPain_Main_04_Prevention;
import com.evmevik.farkhani.articles.Activity_Article_BackPain_Treatment_02_Control_Activities;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Main_01_Knee_Anatomy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_09_Magnet_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Main_03_Neckpain_Diagnosis;
import com.evmevik.farkhani.articles.Activity_Article_NeckPain_Treatment_10_Magnet_Therapy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void backPainSection() {
        // Back pain has five treatment rows, and its main row 3 opens the prevention article.
        Activity section = checkSection(Fragment_Activity_BackPain.class, "کمر درد و درمان آن",
                "Article_BackPain_Treatment_05_Surgery", 5, 3, Activity_Article_BackPain_Main_04_Prevention.class);
        ViewPager pager = (ViewPager) section.findViewById(R.id.vpPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("ویدئو", pager.getAdapter().getPageTitle(2));
        // Coming back from Activity_Treatment_Methods lands on the treatment tab, page 0.
        assertEquals(0, pager(Fragment_Activity_BackPain.class, "Activity_Treatment_Methods").getCurrentItem());

        section = Screens.open(Fragment_Activity_BackPain.class, "Return_From_Which_Activity", "Activity_Treatment_Methods");
        // Treatment row 0 opens the list of methods instead of an article and names this tab as
        // its caller.
        Intent methods = tapRow(section, R.id.lvFragment_BackPain_Treatment, 0);
        assertOpens(Activity_Treatment_Methods.class, methods);
        assertEquals("Fr_BackPain_Treatment", methods.getStringExtra("Caller"));
        section = Screens.open(Fragment_Activity_BackPain.class, "Return_From_Which_Activity", "Activity_Treatment_Methods");
        assertOpens(Activity_Article_BackPain_Treatment_02_Control_Activities.class,
                tapRow(section, R.id.lvFragment_BackPain_Treatment, 1));
        assertTrue(section.isFinishing());
    }

    @Test
    public void neckPainSection() {
        // Neck pain has ten treatment rows, and its main row 2 opens the diagnosis article.
        Activity section = checkSection(Fragment_Activity_NeckPain.class, "گردن درد و درمان آن",
                "Article_NeckPain_Treatment_01_Drug_Therapy", 10, 2, Activity_Article_NeckPain_Main_03_Neckpain_Diagnosis.class);
        section = Screens.open(Fragment_Activity_NeckPain.class, "Return_From_Which_Activity", "Article_NeckPain_Treatment_01_Drug_Therapy");
        // The neck and knee sections reuse the back-pain list ids; row 9 is the tenth and last
        // treatment row.
        assertOpens(Activity_Article_NeckPain_Treatment_10_Magnet_Therapy.class,
                tapRow(section, R.id.lvFragment_BackPain_Treatment, 9));
        assertTrue(section.isFinishing());
    }

    @Test
    public void kneePainSection() {
        // Knee pain has nine treatment rows, and its main row 0 opens the anatomy article.
        Activity section = checkSection(Fragment_Activity_KneePain.class, "زانو درد و درمان آن",
                "Article_KneePain_Treatment_07_Shockwave_Therapy", 9, 0, Activity_Article_KneePain_Main_01_Knee_Anatomy.class);
        section = Screens.open(Fragment_Activity_KneePain.class, "Return_From_Which_Activity", "Article_KneePain_Treatment_07_Shockwave_Therapy");
        // Row 8 is the last of the nine treatment rows.
        assertOpens(Activity_Article_KneePain_Treatment_09_Magnet_Therapy.class,
                tapRow(section, R.id.lvFragment_BackPain_Treatment, 8));
        assertTrue(section.isFinishing());
    }

    /**
     * Opens on page 1 with the main list, on page 0 for the given treatment return name only, a
     * main row opens its article and finishes the section, and both ways back go to Activity_Main.
     */
    private static Activity checkSection(Class<? extends Activity> cls, String title, String treatmentName,
            int treatmentRows, int mainRow, Class<?> mainArticle) {
        // Neither a missing extra nor a return from the video player moves the section off its
        // default page 1.
        assertEquals(1, pager(cls, null).getCurrentItem());
        assertEquals(1, pager(cls, "Video_Player").getCurrentItem());
        ViewPager pager = pager(cls, treatmentName);
        assertEquals(0, pager.getCurrentItem());
        // The pager's context is the section that holds it, so the treatment list is looked up in
        // that same activity.
        ListView treatments = (ListView) ((Activity) pager.getContext()).findViewById(R.id.lvFragment_BackPain_Treatment);
        assertEquals(treatmentRows, treatments.getAdapter().getCount());

        Activity section = Screens.open(cls);
        assertEquals(title, Screens.title(section));
        assertEquals(4, ((ListView) section.findViewById(R.id.lvFragment_BackPain_Main)).getAdapter().getCount());
        assertOpens(mainArticle, tapRow(section, R.id.lvFragment_BackPain_Main, mainRow));
        assertTrue(section.isFinishing());

        // A new section is opened for each way back, since the previous step finished it.
        section = Screens.open(cls);
        section.findViewById(R.id.ivBackButton).performClick();
        assertOpens(Activity_Main.class, started(section));
        assertTrue(section.isFinishing());
        section = Screens.open(cls);
        section.onBackPressed();
        assertOpens(Activity_Main.class, started(section));
        assertTrue(section.isFinishing());
        // The returned section has already finished, but its views stay readable, which
        // backPainSection relies on.
        return section;
    }

    private static ViewPager pager(Class<? extends Activity> cls, String returnFrom) {
        // A null returnFrom adds no extra at all, which is the same as a plain open.
        Activity section = returnFrom == null ? Screens.open(cls)
                : Screens.open(cls, "Return_From_Which_Activity", returnFrom);
        return (ViewPager) section.findViewById(R.id.vpPager);
    }
}
