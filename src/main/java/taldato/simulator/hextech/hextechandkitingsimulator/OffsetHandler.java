package taldato.simulator.hextech.hextechandkitingsimulator;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

@SuppressLint("HandlerLeak")
class OffsetHandler extends Handler {
    final GameActivity activity;

    OffsetHandler(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the handler's thread for each timer tick. It moves the character and the bar 15 px
     * right by using characterX as their left margin.
     */
    @Override
    public void handleMessage(Message msg) {
        GameActivity.characterX += 15;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                GameActivity.vayneView.getLayoutParams());

        params.setMargins(GameActivity.characterX, 0, 0, 0);

        GameActivity.vayneView.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                activity.progressBar.getLayoutParams());

        // Keeps the bar a third of the container's height down.
        int h = activity.container.getHeight()/3;

        params2.setMargins(GameActivity.characterX, h, 0, 0);

        activity.progressBar.setLayoutParams(params2);
    }
}
