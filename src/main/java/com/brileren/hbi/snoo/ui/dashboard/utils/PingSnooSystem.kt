package com.brileren.hbi.snoo.ui.dashboard.utils

import android.os.Handler
import android.os.Looper

/**
 * Asks a SNOO for its status while it stays silent: each start waits for an answer (a new start),
 * pings again after each interval and calls the offline callback when [MAX_PINGS] pings went
 * unanswered.
 */
class PingSnooSystem {
    private val handler = Handler(Looper.getMainLooper())
    private var active = true
    private var pending: Runnable? = null

    fun startPing(onInit: Boolean, ping: () -> Unit, onOffline: () -> Unit) {
        // Stopping first means a repeated start never leaves two loops posting. Each start also
        // gets a fresh unanswered count.
        stopPing()
        active = true
        var unanswered = 0
        pending = object : Runnable {
            override fun run() {
                // An inactive run returns without posting again, so the loop ends. setActive(true)
                // alone does not restart it.
                if (!active) return
                // With MAX_PINGS = 2 and onInit, pings go out at 5 s and 15 s, and onOffline runs
                // at 25 s.
                if (++unanswered > MAX_PINGS) {
                    pending = null
                    onOffline()
                } else {
                    ping()
                    handler.postDelayed(this, PING_INTERVAL_MS)
                }
            }
        }.also { handler.postDelayed(it, if (onInit) INIT_WAIT_MS else PING_INTERVAL_MS) }
    }

    fun stopPing() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    companion object {
        const val INIT_WAIT_MS = 5_000L
        const val PING_INTERVAL_MS = 10_000L
        const val MAX_PINGS = 2
    }
}
