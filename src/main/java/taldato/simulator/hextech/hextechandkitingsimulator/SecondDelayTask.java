/*
 * Follows the same one-shot pattern as FirstDelayTask but targets the second handler; it is
 * scheduled 1.1 s later, so its message follows the first one.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import java.util.Timer;
import java.util.TimerTask;

class SecondDelayTask extends TimerTask {

    final ChestClickListener owner;

    final Timer timer;

    SecondDelayTask(ChestClickListener owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        owner.secondHandler.obtainMessage(1).sendToTarget();
        timer.cancel();

    }
}
