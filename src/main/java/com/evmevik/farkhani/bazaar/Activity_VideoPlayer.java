/*
 * Streams the video at the URL passed in the "Video_Url" extra in a VideoView with standard media
 * controls. A cancelable loading dialog is shown until the player reports it is prepared, and then
 * playback starts. Back always returns to Fragment_Activity_BackPain and finishes this screen.
 */
package com.evmevik.farkhani.bazaar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class Activity_VideoPlayer extends Activity {

    ProgressDialog progress_Dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /**
         * One time code for this page that will be executed when this class will be called for the first time
         **/
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_page);

        String Video_Url = getIntent().getStringExtra("Video_Url");

        final VideoView Video_Player = (VideoView) findViewById(R.id.VideoPlayer);
        Uri uri = Uri.parse(Video_Url);
        Video_Player.setVideoURI(uri);
        MediaController Controller = new MediaController(this);
        Controller.setAnchorView(Video_Player);
        Video_Player.setMediaController(Controller);

        /* progress dialog preparation **/
        progress_Dialog = ProgressDialog.show(this, "", "در حال بارگذاری...", true);
        progress_Dialog.setCancelable(true);

        Video_Player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback is started only after preparation, which is when the dialog is
                // dismissed.
                progress_Dialog.dismiss();
                Video_Player.start();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The dialog may already be gone through onPrepared or a cancel, so it is dismissed only
        // if still showing.
        if (progress_Dialog.isShowing())
            progress_Dialog.dismiss();

        Intent i = new Intent();
        i.setClass(this, Fragment_Activity_BackPain.class);
        // "Video_Player" is not among the names Fragment_Activity_BackPain sends to the treatment
        // tab, so it opens its main page (page 1).
        i.putExtra("Return_From_Which_Activity", "Video_Player");
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
