/*
 * Device level states, each holding a string value identical to its own constant name, plus a
 * check for PRETIMEOUT.
 */
package com.brileren.hbi.networking.model.journal.enums

enum class SnooLevelState(val value: String) {
    GLOBAL_SETTINGS("GLOBAL_SETTINGS"),  ONLINE("ONLINE"), WEANING_BASELINE("WEANING_BASELINE"), BASELINE("BASELINE"),
    LEVEL1("LEVEL1"), LEVEL2("LEVEL2"), LEVEL3("LEVEL3"), LEVEL4("LEVEL4"), PRETIMEOUT("PRETIMEOUT"),
    TIMEOUT("TIMEOUT"), SUSPENDED("SUSPENDED"), UNRECOVERABLE_SUSPENDED("UNRECOVERABLE_SUSPENDED"),
    UNRECOVERABLE_ERROR("UNRECOVERABLE_ERROR"), NONE("NONE"), MANUAL("MANUAL");

    val isPretimeout get() = (this === PRETIMEOUT)

    /**
     * Returns the same literal for every constant, so string templates and logs show it rather
     * than the state; read value for the specific label.
     */
    override fun toString(): String {
        return "state"
    }

}
