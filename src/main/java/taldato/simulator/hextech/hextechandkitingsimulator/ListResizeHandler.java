/*
 * Handler that, on its first message, grows the heights of the skin, ward and champ lists by one
 * original list height per four cards.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

@SuppressLint("HandlerLeak")
class ListResizeHandler extends Handler {

    final MainActivity activity;

    ListResizeHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // The first measured height of the skin list is kept as the unit for all three lists.
        if(MainActivity.listHeight == 0){
            MainActivity.listHeight = MainActivity.skinRecycler.getHeight();
        }

        // resizeCount makes the lists grow only once.
        if(MainActivity.resizeCount == 0){
            // Integer division: 10 cards with a unit of 200 px add 10/4 = 2 units, or 400 px.
            // Fewer than 4 cards add nothing.
            MainActivity.skinRecycler.getLayoutParams().height += MainActivity.listHeight*(MainActivity.skinCards.size()/4);
            MainActivity.skinRecycler.requestLayout();

            MainActivity.wardRecycler.getLayoutParams().height += MainActivity.listHeight*(MainActivity.wardCards.size()/4);
            Log.i("asdgsa", String.valueOf(MainActivity.champCards.size()));
            MainActivity.wardRecycler.requestLayout();

            MainActivity.champRecycler.getLayoutParams().height += MainActivity.listHeight*(MainActivity.champCards.size()/4);
            MainActivity.champRecycler.requestLayout();

            MainActivity.resizeCount += 1;
        }
    }
}
