/*
 * Posts message 1 to the SelectionConfirmListener's handler from the Timer thread, then cancels
 * that timer, so the repeating schedule fires only once.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import java.util.Timer;
import java.util.TimerTask;

class HandlerDelayTask extends TimerTask {

    final SelectionConfirmListener owner;

    final Timer timer;

    HandlerDelayTask(SelectionConfirmListener owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        owner.handler.obtainMessage(1).sendToTarget();
        timer.cancel();

    }
}
