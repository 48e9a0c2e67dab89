// Stand-in for the ad service's listener, which can't be had here: not the real library.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when an ad has loaded. */
    public void onAdLoaded() {
    }

    public void c() {
    }
}
