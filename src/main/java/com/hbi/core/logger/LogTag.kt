package com.hbi.core.logger

/** The area a log line belongs to. */
enum class LogTag {
    NETWORK,
    CONSENTS,
    SNOO;

    /** Logs [msg] under [tag], marked with this area. */
    fun log(tag: String, msg: String) = debug(tag, "$name: $msg")

    companion object {
        // extra goes in brackets: msg "Start" with extra "x" logs "Start [x]".
        fun debug(tag: String, msg: String, extra: String? = null, remote: Boolean = true) =
            Logger.d(tag, if (extra == null) msg else "$msg [$extra]", remote = remote)

        fun log(tag: String, msg: String) = debug(tag, msg)

        fun info(tag: String, msg: String) = debug(tag, msg)

        // Errors go to Logger.e, which logs the attributes' exception with the line.
        fun error(tag: String, msg: String, attributes: LogEntryHelper? = null) = Logger.e(tag, msg, attributes)
    }
}
