/*
 * Click listener on the game screen that starts MainActivity with an explicit Intent; it does not
 * finish GameActivity.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.Intent;
import android.view.View;

class GameBackListener implements View.OnClickListener{
    final GameActivity activity;

    GameBackListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);

        activity.startActivity(intent);
    }
}
