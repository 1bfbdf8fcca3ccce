package com.brileren.hbi.snoo.ui.model

/** What the app shows of a SNOO's state. */
enum class SnooLocalState {
    /**
     * Declaration order sets each constant's ordinal and compareTo result.
     */
    CONNECTING_TO_SNOO, ONLINE, BASELINE, WEANING, LEVEL1, LEVEL2, LEVEL3, LEVEL4, LEVEL3_ML, LEVEL4_ML,
    SUSPENDED, TIMEOUT, UNRECOVERABLE
}
