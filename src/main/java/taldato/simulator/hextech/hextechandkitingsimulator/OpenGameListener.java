/*
 * Click listener that starts GameActivity from MainActivity with an explicit Intent, without
 * finishing MainActivity.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.Intent;
import android.view.View;

class OpenGameListener implements View.OnClickListener{

    final MainActivity activity;

    OpenGameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GameActivity.class);

        activity.startActivity(intent);
    }
}
