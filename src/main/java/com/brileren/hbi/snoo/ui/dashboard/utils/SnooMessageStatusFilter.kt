package com.brileren.hbi.snoo.ui.dashboard.utils

import com.brileren.hbi.commSdk.snoo.model.SnooStatus

/**
 * Drops statuses older than the last one handled for the same SNOO (a late history entry after a
 * live one); after a command any status counts again.
 */
class SnooMessageStatusFilter {
    private val lastHandled = mutableMapOf<String, Long>()
    private val inProgress = mutableMapOf<String, Long>()

    fun shouldProcess(snooStatus: SnooStatus, serialNumber: String): Boolean {
        val last = lastHandled[serialNumber]
        // Only strictly older statuses are dropped. An equal timestamp still passes.
        if (last != null && snooStatus.timestampMs < last) return false
        inProgress[serialNumber] = snooStatus.timestampMs
        return true
    }

    fun onStatusProcessed(serialNumber: String) {
        // Only a status accepted by shouldProcess moves the mark. A second call with nothing in
        // progress changes nothing.
        inProgress.remove(serialNumber)?.let { lastHandled[serialNumber] = it }
    }

    fun onCommandSent(serialNumber: String) {
        lastHandled.remove(serialNumber)
    }
}
