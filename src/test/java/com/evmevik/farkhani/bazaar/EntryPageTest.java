/*
 * Checks the splash screen reached from the launcher intent: its texts and fonts, and that it
 * waits more than three and at most five seconds before starting the main menu and finishing. It
 * also checks that back on the splash kills the app's own process.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.font;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class EntryPageTest {

    @Test
    public void launcherShowsSplashThenMainMenuAfterFiveSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evmevik.farkhani.bazaar");
        assertOpens(Activity_EntryPage.class, launch);
        // The splash is built from the launch intent itself, not through Screens.open, so the
        // launcher path is the one tested.
        Activity_EntryPage splash = Robolectric.buildActivity(Activity_EntryPage.class, launch).setup().get();

        TextView title = (TextView) splash.findViewById(R.id.tvAppTitleEntryPage);
        TextView version = (TextView) splash.findViewById(R.id.tvAppVersion);
        TextView designer = (TextView) splash.findViewById(R.id.tvDesigner);
        assertEquals("درمان دردهای\nکمر، گردن و زانو", title.getText().toString());
        assertTrue(version.getText().toString().contains("1.1"));
        assertTrue(designer.getText().toString().contains("www.clinic-fa.example"));
        assertEquals("fonts/Yekan.ttf", font(title));
        assertEquals("fonts/Nazanin_Bd.ttf", font(designer));

        // Advancing the main looper's clock by three seconds runs only tasks due by then, so the
        // delayed start must not have happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Two more seconds make five in all, by which time the delayed start must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpens(Activity_Main.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashEndsTheProcess() {
        Activity_EntryPage splash = Screens.open(Activity_EntryPage.class);
        splash.onBackPressed();
        // Robolectric records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
