package com.brileren.hbi.snoo.ui.logs.model

import com.hbi.core.HbiError

/** The daily tab's days: nothing yet, or days loaded (replacing the ones shown, or added to them). */
sealed class SnooSleepItemsState {
    object Idle : SnooSleepItemsState()

    /**
     * When replace is false, items holds only the newly loaded days, and the observer has to merge
     * them into those shown.
     */
    class Loaded(val items: List<SnooSleepItem>, val replace: Boolean) : SnooSleepItemsState()
}

/** The daily tab's days could not be loaded. */
data class DailyError(val error: HbiError)
