package com.brileren.hbi.commSdk.snoo.model

/** The states of the SNOO's state machine. */
enum class State {
    NONE, ONLINE, BASELINE, WEANING_BASELINE, LEVEL1, LEVEL2, LEVEL3, LEVEL4, SUSPENDED, TIMEOUT, UNRECOVERABLE;

    /** A session runs while the SNOO rocks at some level. */
    fun isRunning() = this in setOf(BASELINE, WEANING_BASELINE, LEVEL1, LEVEL2, LEVEL3, LEVEL4)

    /**
     * Only WEANING_BASELINE counts as weaning; the rocking levels do not.
     */
    fun isWeaning() = this == WEANING_BASELINE
}

/** The commands the SNOO takes on its control channel. */
enum class Command(val value: String) {
    /**
     * The value strings are what is sent; the enum names are not.
     */
    GO_TO_STATE("go_to_state"),
    SEND_STATUS("send_status"),
    START_SNOO("start_snoo")
}

/** Channel names are a prefix and the SNOO's serial number. */
enum class CommandPrefix(val prefix: String) {
    /**
     * A channel name is the prefix followed directly by the serial number; the dot belongs to the
     * prefix.
     */
    ACTIVITY_STATE("ActivityState."),
    CONTROL_COMMAND("ControlCommand.")
}

data class InitCommunicationData(val uuid: String, val token: String, val customUrl: String?)

data class SnooCommand(val command: Command, val state: State? = null, val t: Long)

data class PublishMessageData(val channel: String, val message: SnooCommand)
