/*
 * Runs on the Timer's thread at each tick of the kiting game. While the character is inside the
 * container, it either asks tickHandler to step it right or, once progress reaches 100, adds one
 * to the stored chest count and asks rewardHandler to reset the round.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.os.Handler;

import java.util.ArrayList;
import java.util.TimerTask;

class GameTimerTask extends TimerTask {
    final GameActivity activity;
    final Handler tickHandler;
    final Handler rewardHandler;

    GameTimerTask(GameActivity activity, Handler tickHandler,
                  Handler rewardHandler) {
        this.activity = activity;
        this.tickHandler = tickHandler;
        this.rewardHandler = rewardHandler;
    }

    @Override
    public void run() {
        // The right edge is characterX plus the sprite's width, checked against the container's
        // width.
        if((GameActivity.characterX +
                GameActivity.vayneView.getWidth()) < activity.container.getWidth()){
            if(GameActivity.progress < 100){
                tickHandler.obtainMessage(1).sendToTarget();
            } else{
                ContactsDatabaseHelper db = new ContactsDatabaseHelper(
                        activity.getApplicationContext());

                // Needs at least one row in the chest group, since get(0) has no fallback.
                ArrayList<Card> currentItems = db.loadContacts("chest");

                // Example: a stored count of 3 writes a Card with value 4 to the rows whose
                // skinname is "a".
                Card chestCard = new Card("a","a",currentItems.get(0).getValue()+1);

                db.updateContact(chestCard);

                db.close();

                rewardHandler.obtainMessage(1).sendToTarget();
            }
        } else {
            // Reaching the right edge loses all progress and restarts from the left, on the UI
            // thread, where the taps and tick messages also move it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameActivity.characterX = 0;
                    GameActivity.progress = 0;
                    activity.progressBar.setProgress(GameActivity.progress);
                }
            });
        }
    }
}
