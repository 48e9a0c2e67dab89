/*
 * Timer task that posts message code 1 to the given handler, then cancels its own Timer so it
 * fires once even on a repeating schedule.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {

    final MainActivity activity;
    final Handler handler;
    final Timer timer;

    DelayedMessageTask(MainActivity activity, Handler handler, Timer timer) {
        this.activity = activity;
        this.handler = handler;
        this.timer = timer;
    }

    @Override
    public void run() {
        handler.obtainMessage(1).sendToTarget();
        timer.cancel();
    }
}
