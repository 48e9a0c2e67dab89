/*
 * Handles the message GameTimerTask posts when progress reaches 100: it counts one more earned
 * reward, empties the bar and puts the character and bar back at the left edge.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

@SuppressLint("HandlerLeak")
class RewardHandler extends Handler {
    final GameActivity activity;

    RewardHandler(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        GameActivity.progress = 0;
        GameActivity.earnedCount += 1;
        activity.progressBar.setProgress(GameActivity.progress);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                GameActivity.vayneView.getLayoutParams());

        // A zero left margin matches characterX, which is reset to 0 at the end.
        params.setMargins(0, 0, 0, 0);

        GameActivity.vayneView.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                activity.progressBar.getLayoutParams());

        int h = activity.container.getHeight()/3;

        params2.setMargins(0, h, 0, 0);

        activity.progressBar.setLayoutParams(params2);

        // After the third reward, the text reads "Earned 3 Hextech".
        GameActivity.infoText.setText("Earned " + GameActivity.earnedCount +" Hextech");
        GameActivity.characterX = 0;
    }
}
