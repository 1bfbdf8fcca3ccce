package com.brileren.hbi.commSdk.snoo.model

/** A status the SNOO device reports on its activity-state channel. */
data class SnooStatus(
    val serialNumber: String = "",
    val stateMachine: StateMachine? = null,
    val sessionElapsedMs: Long = 0L,
    val timestampMs: Long = 0L,
    val eventTimeMs: Long = 0L,
    val isClipsEngaged: Boolean = true
) {
    /** The device's state machine: its state, the states a level up or down leads to, and the session's age. */
    data class StateMachine(
        val state: String? = null,
        val upTransition: String? = null,
        val downTransition: String? = null,
        val sinceSessionStartMs: Long? = null
    ) {
        /**
         * Matches enum names exactly, case included. Null or unknown strings fall back to NONE. It
         * reads its argument, not [state].
         */
        fun getStateEnum(value: String?): State = State.entries.firstOrNull { it.name == value } ?: State.NONE
    }
}
