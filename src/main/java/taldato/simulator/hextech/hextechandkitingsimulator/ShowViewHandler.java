/*
 * Handler that makes MainActivity's resultImage visible on any message, so code on a Timer thread
 * can trigger the view change on the handler's own thread.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class ShowViewHandler extends Handler {
    final MainActivity activity;

    ShowViewHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.resultImage.setVisibility(View.VISIBLE);
    }
}
