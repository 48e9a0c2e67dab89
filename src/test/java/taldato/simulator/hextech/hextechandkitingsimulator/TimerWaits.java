/*
 * Robolectric's main looper is paused, so work that the Timer threads post waits until a test
 * idles it. Each helper first sleeps in real time to give those threads a chance to post.
 * idleUntil polls in 20 ms steps and fails through assertTrue if the condition never holds.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lets the app's Timer threads send their messages, and runs them on the main looper. */
final class TimerWaits {

    /** Lets the Timer threads send what falls due in ms, then runs it and lays the screen out. */
    static void waitAndIdle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(getMainLooper()).idle();
    }

    /** As waitAndIdle, until the condition holds (10 s at most), however slow the Timer threads are. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
            waitAndIdle(20);
        // Checks once more, so a condition met on the last try passes and one never met fails
        // here.
        assertTrue(condition.getAsBoolean());
    }
}
