/*
 * Clears all three slot images and the result image, hides the video, cancel and craft buttons,
 * and makes the game image and action button clickable again.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.view.View;

import static taldato.simulator.hextech.hextechandkitingsimulator.MainActivity.*;

/**
 * Puts the selection screen back to its starting state. -1 marks a slot as unselected, and
 * stage restarts at 1.
 */
class ResetClickListener implements View.OnClickListener {

    final MainActivity activity;

    ResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        gameImage.setClickable(true);
        firstSlot = -1;
        secondSlot = -1;
        thirdSlot = -1;
        stage = 1;
        // Resource id 0 clears the ImageView's drawable rather than loading a picture.
        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);
        videoView.setVisibility(View.INVISIBLE);
        actionButton.setClickable(true);
        cancelButton.setVisibility(View.INVISIBLE);
        craftButton.setVisibility(View.INVISIBLE);
        activity.resultImage.setImageResource(0);
    }
}
