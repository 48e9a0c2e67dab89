/*
 * Runs the walking and attack game. onCreate zeroes the shared static state, gives the three
 * buttons listeners that hold this activity, and starts a Timer whose task is handed two handlers;
 * onDestroy stops that Timer.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;

/**
 * The game screen: the character walks right on each timer tick, the attack fills its bar, and a
 * full bar earns a chest.
 */
public class GameActivity extends Activity {

    /**
     * Static so the listeners and handlers can reach them; statics outlive the activity, so
     * onCreate zeroes them for each new screen.
     */
    static int characterX;
    static int progress;
    static int earnedCount;
    static ImageView vayneView;
    static TextView infoText;

    LinearLayout container;
    ProgressBar progressBar;
    private Timer gameTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        container = findViewById(R.id.container);
        progressBar = findViewById(R.id.progressBar);
        vayneView = findViewById(R.id.vayneView);
        infoText = findViewById(R.id.infoText);
        characterX = 0;
        progress = 0;
        earnedCount = 0;

        findViewById(R.id.attackButton).setOnClickListener(new ProgressClickListener(this));
        findViewById(R.id.stepBackButton).setOnClickListener(new MoveLeftListener(this));
        findViewById(R.id.backButton).setOnClickListener(new GameBackListener(this));

        gameTimer = new Timer();
        // The first tick comes 300 ms after start, then one every 300 ms, on the Timer's own
        // thread rather than the main one.
        gameTimer.scheduleAtFixedRate(new GameTimerTask(this, new OffsetHandler(this), new RewardHandler(this)), 300, 300);
    }

    @Override
    protected void onDestroy() {
        // Without this the Timer thread keeps running the task after the screen is gone.
        gameTimer.cancel();
        super.onDestroy();
    }
}
