/*
 * Native graphics mode makes drawing produce real pixels, and the fixed 360 by 640 dp size fixes
 * the image's dimensions. The rounds of real sleep and looper time let the main screen's first
 * delayed resize fall due before the decor view is drawn.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does and saves its screen to target/main-screen.png.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Each round sleeps 100 ms of real time for the Timer threads and moves the paused looper
        // on by 250 ms; ten rounds pass the 500 ms first resize.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        View screen = activity.getWindow().getDecorView();
        // Uses the laid-out size; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there.
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }
}
