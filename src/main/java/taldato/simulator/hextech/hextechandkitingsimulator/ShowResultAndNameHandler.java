/*
 * Built in MainActivity.onCreate on the main thread, so through Handler's no-argument constructor
 * its messages run there and may touch views. Every message, whatever it holds, shows resultImage
 * and openText.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import static taldato.simulator.hextech.hextechandkitingsimulator.MainActivity.*;

/**
 * Reveals the result image and its name text, which the click listeners leave invisible until the
 * delay ends.
 */
class ShowResultAndNameHandler extends Handler {

    final MainActivity activity;

    ShowResultAndNameHandler(MainActivity activity) {
        this.activity = activity;
    }

        @Override
        public void handleMessage(Message msg) {
            activity.resultImage.setVisibility(View.VISIBLE);
            openText.setVisibility(View.VISIBLE);
        }



}
