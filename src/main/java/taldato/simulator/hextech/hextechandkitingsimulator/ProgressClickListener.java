/*
 * Each tap adds 2 to the shared progress while it is below 100 and updates the bar; from 98 a tap
 * reaches 100, and further taps do nothing.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.view.View;

class ProgressClickListener implements View.OnClickListener {
    final GameActivity activity;

    ProgressClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(GameActivity.progress < 100){
            GameActivity.progress += 2;
            activity.progressBar.setProgress(GameActivity.progress);
        }

    }
}
