/*
 * Pairs an overlap flag with optional Hints, which may be null.
 */
package com.brileren.hbi.ui.journaling.sleep.model.message

import androidx.annotation.Keep

@Keep
data class JournalOverlaps(
    val overlaps:Boolean,
    val hints: Hints?
)
