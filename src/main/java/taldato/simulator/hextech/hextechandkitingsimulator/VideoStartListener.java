/*
 * Click handler that hides the ad button, blocks the game image and plays the given video, then
 * has a VideoStopTask post to handler on a fresh Timer.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import java.util.Timer;

class VideoStartListener implements View.OnClickListener{

    final MainActivity activity;
    final Uri videoUri;
    final Handler handler;

    VideoStartListener(MainActivity activity, Uri videoUri, Handler handler) {
        this.activity = activity;
        this.videoUri = videoUri;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        activity.adButton.setVisibility(View.INVISIBLE);

        MainActivity.gameImage.setClickable(false);

        MainActivity.videoView.setVideoURI(videoUri);

        MainActivity.videoView.start();

        final Timer videoStopTimer = new Timer();
        // The first run comes after 500 ms, and the task cancels its Timer, so the 2000 ms repeat
        // never fires.
        videoStopTimer.schedule(new VideoStopTask(this, videoStopTimer), 500, 2000);
    }


}
