/*
 * Timer task that posts message code 1 to the click listener's handler and cancels its Timer, so
 * VideoStartListener's repeating schedule runs just once.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import java.util.Timer;
import java.util.TimerTask;

class VideoStopTask extends TimerTask {

    final VideoStartListener clickListener;
    final Timer timer;

    VideoStopTask(VideoStartListener clickListener, Timer timer) {
        this.clickListener = clickListener;
        this.timer = timer;
    }

    @Override
    public void run() {
        clickListener.handler.obtainMessage(1).sendToTarget();
        timer.cancel();
    }
}
