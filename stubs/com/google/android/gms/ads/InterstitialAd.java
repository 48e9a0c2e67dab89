// Stand-in for the ad service's interstitial, which can't be had here: not the real library.
// Loading makes one ad ready at once; showing it uses it up and draws nothing.
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no ad request, unlike the library's loadAd(AdRequest).
     */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        loaded = false;
    }
}
