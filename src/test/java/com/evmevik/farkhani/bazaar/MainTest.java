/*
 * Checks the main menu: each of its four list rows starts its own screen and finishes the menu,
 * and the treatment-methods row also passes the menu's name as caller. It also checks that the
 * back icon is hidden and that the about icon opens the clinic page.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.started;
import static com.evmevik.farkhani.bazaar.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void eachRowAndTheFooterOpenTheirScreen() {
        Class<?>[] targets = {Fragment_Activity_BackPain.class, Fragment_Activity_NeckPain.class,
                Fragment_Activity_KneePain.class, Activity_Treatment_Methods.class};
        for (int row = 0; row < targets.length; row++) {
            // The menu is opened anew on every pass because each tap finishes it.
            Activity_Main main = Screens.open(Activity_Main.class);
            assertEquals("درمان دردهای کمر، گردن و زانو", Screens.title(main));
            assertEquals(targets.length, ((ListView) main.findViewById(R.id.lvMain)).getAdapter().getCount());
            Intent next = tapRow(main, R.id.lvMain, row);
            assertOpens(targets[row], next);
            // Row 3 starts Activity_Treatment_Methods, whose title and way back depend on this
            // caller extra.
            if (row == 3) {
                assertEquals("Activity_Main", next.getStringExtra("Caller"));
            }
            assertTrue(main.isFinishing());
        }

        Activity_Main main = Screens.open(Activity_Main.class);
        // The back icon is GONE, not just invisible, so it takes no layout space.
        assertEquals(View.GONE, main.findViewById(R.id.ivBackButton).getVisibility());
        main.findViewById(R.id.ivAboutClinic).performClick();
        assertOpens(Activity_About_Clinic.class, started(main));
        assertTrue(main.isFinishing());
    }
}
