/*
 * Ad callback tied to one MainActivity: a finished load is only logged under a fixed tag, and the
 * other override defers to that activity's showInterstitial().
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.i("reklamyuklendi", "reklamyuklendi");
    }

    /**
     * c() shows the interstitial, while onAdLoaded() only logs.
     */
    @Override
    public void c() {
        activity.showInterstitial();
    }


}
