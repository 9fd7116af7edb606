/*
 * Checks the about-clinic screen's title bar, the content of its three text views and the
 * address's font. It then checks that the on-screen back icon and the system back key each start
 * the main menu and finish the screen.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.font;
import static com.evmevik.farkhani.bazaar.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutClinicTest {

    @Test
    public void showsClinicTextsAndBothWaysBackGoToMainMenu() {
        Activity_About_Clinic about = Screens.open(Activity_About_Clinic.class);
        assertEquals("درباره کلینیک", Screens.title(about));
        TextView address = (TextView) about.findViewById(R.id.tvAboutClinic3);
        assertTrue(((TextView) about.findViewById(R.id.tvAboutClinic1)).getText().toString().startsWith("مرکز جامع"));
        assertTrue(((TextView) about.findViewById(R.id.tvAboutClinic2)).getText().toString().contains("12. "));
        assertTrue(address.getText().toString().contains("www.clinic-en.example"));
        assertEquals("fonts/Yekan.ttf", font(address));

        about.findViewById(R.id.ivBackButton).performClick();
        // started pops the intent that the click recorded, so each way back is checked against its
        // own intent.
        assertOpens(Activity_Main.class, started(about));
        assertTrue(about.isFinishing());

        // A fresh screen is needed because the click above finished the first one.
        about = Screens.open(Activity_About_Clinic.class);
        about.onBackPressed();
        assertOpens(Activity_Main.class, started(about));
        assertTrue(about.isFinishing());
    }
}
