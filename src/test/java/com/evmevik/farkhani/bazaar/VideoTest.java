/*
 * Checks the back-pain video tab and the player. One row only shows a toast, and another starts
 * the player with its stream address unless no network is active. The player shows a loading
 * dialog until the video is prepared, then starts the video, and its way back reopens the section
 * on page 1.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.started;
import static com.evmevik.farkhani.bazaar.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The address that the first video row must pass to the player.
     */
    private static final String URL =
            "http://host17.aparat.com//public/user_data/flv_video_new/311/acf6a4213177166eca7e9ebd669d8cc2932272.mp4";

    @Test
    public void videoTabRowsOpenThePlayerOrSayWhyNot() {
        Fragment_Activity_BackPain section = Screens.open(Fragment_Activity_BackPain.class);
        // Row 2 starts nothing, the toast gives the reason and the section stays open.
        assertNull(tapRow(section, R.id.lvFragment_BackPain_Video, 2));
        assertEquals("در حال ساخت", ShadowToast.getTextOfLatestToast());
        assertFalse(section.isFinishing());

        Intent player = tapRow(section, R.id.lvFragment_BackPain_Video, 0);
        assertOpens(Activity_VideoPlayer.class, player);
        assertEquals(URL, player.getStringExtra("Video_Url"));
        assertTrue(section.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the section treat the device as offline, and this setting
        // lasts for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
        section = Screens.open(Fragment_Activity_BackPain.class);
        assertNull(tapRow(section, R.id.lvFragment_BackPain_Video, 0));
        assertEquals("برای پخش ویدئو به اتصال اینترنتی نیاز است", ShadowToast.getTextOfLatestToast());
        assertFalse(section.isFinishing());
    }

    @Test
    public void playerPlaysWhenPreparedAndGoesBackToTheSection() {
        Activity_VideoPlayer player = Screens.open(Activity_VideoPlayer.class, "Video_Url", URL);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        VideoView video = (VideoView) player.findViewById(R.id.VideoPlayer);
        assertEquals(URL, shadowOf(video).getVideoURIString());

        // The shadow VideoView does not prepare media itself, so the listener is called directly
        // with null; it must not depend on that argument.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertFalse(loading.isShowing());
        // START is the state the shadow records once start() is called.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        player.onBackPressed();
        Intent back = started(player);
        assertOpens(Fragment_Activity_BackPain.class, back);
        assertTrue(player.isFinishing());
        Fragment_Activity_BackPain section = Robolectric.buildActivity(Fragment_Activity_BackPain.class, back).setup().get();
        // The player's way back lands on page 1, not on the video page 2.
        assertEquals(1, ((ViewPager) section.findViewById(R.id.vpPager)).getCurrentItem());
    }
}
