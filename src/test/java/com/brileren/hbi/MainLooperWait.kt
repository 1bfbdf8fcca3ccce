package com.brileren.hbi

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, its clock moving on so that frames are drawn, until [condition] holds or
 * 10 s pass (results come from the backend on other threads).
 */
fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        // Moves the paused looper's clock on 20 ms, so delayed posts and frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Gives other threads time to post their results.
        Thread.sleep(20)
    }
    // Checked once more, so a condition met at the deadline still counts.
    return condition()
}
