/*
 * Holds one SNOO's last known state keyed by serial number. Its fields are vars, so the hub can
 * update the same instance in place, and updateCount counts those updates.
 */
package com.brileren.hbi.ui.deviceshub.model

import com.brileren.hbi.commSdk.snoo.model.State
import com.brileren.hbi.snoo.ui.model.SnooLocalState

/** What the hub knows of one SNOO from its messages. */
data class SnooDeviceStatus(
    val serialNumber: String,
    var updateCount: Int = 0,
    var localState: SnooLocalState? = null,
    var isRunning: Boolean = false,
    var isClipsDisengaged: Boolean = false,
    var isWeaning: Boolean = false,
    var isOffline: Boolean = false,
    var isSuspended: Boolean = false,
    var isMotionLimiterOn: Boolean = false,
    var upTransition: State = State.NONE,
    var downTransition: State = State.NONE,
    var sessionStartTime: Long? = null
) {
    /**
     * Counts one more update on top of the count given at construction, which is 0 by default.
     */
    fun incrementUpdateCount() {
        updateCount++
    }
}
