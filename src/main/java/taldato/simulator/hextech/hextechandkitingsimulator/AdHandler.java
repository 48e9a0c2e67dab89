/*
 * On any message, shows the ad button and makes gameImage clickable again, then shows the
 * interstitial ad only if it has finished loading; otherwise it just logs, and no ad appears for
 * that message.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import static taldato.simulator.hextech.hextechandkitingsimulator.MainActivity.*;

class AdHandler extends Handler {

    final MainActivity activity;

    AdHandler(MainActivity activity) {
        this.activity = activity;
    }

        @Override
        public void handleMessage(Message msg) {
            activity.adButton.setVisibility(View.VISIBLE);
            gameImage.setClickable(true);
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                Log.i("reklamm1","reklamm1");
            }
            else
                Log.i("sreklamm1","sreklamm1");

        }


}
