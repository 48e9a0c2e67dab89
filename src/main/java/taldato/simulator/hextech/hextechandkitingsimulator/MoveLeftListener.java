/*
 * Tap handler on the game screen that moves the character and its progress bar left together
 * through the shared characterX margin, against the rightward timer ticks.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.view.View;
import android.widget.LinearLayout;

class MoveLeftListener implements View.OnClickListener {

    final GameActivity activity;

    MoveLeftListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap moves 10 px left, against 15 px per tick. characterX can go below zero here.
        GameActivity.characterX -= 10;
        // Copies the current size, so only the left margin changes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                GameActivity.vayneView.getLayoutParams());

        params.setMargins(GameActivity.characterX, 0, 0, 0);

        GameActivity.vayneView.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                activity.progressBar.getLayoutParams());

        // The bar keeps a top margin of a third of the container's height.
        int h = activity.container.getHeight()/3;

        params2.setMargins(GameActivity.characterX, h, 0, 0);

        activity.progressBar.setLayoutParams(params2);
    }
}
