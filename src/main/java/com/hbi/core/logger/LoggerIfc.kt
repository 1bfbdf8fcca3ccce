package com.hbi.core.logger

import android.util.Log

/** Logs a line under an area tag as well as the class tag. */
object LoggerIfc {
    /**
     * The area prefixes the message: "[NETWORK] msg" under tagName.
     */
    fun logError(tag: LogTag, tagName: String, msg: String) { Log.e(tagName, "[$tag] $msg") }
    fun error(tag: LogTag, tagName: String, msg: String) = logError(tag, tagName, msg)
    fun info(tag: LogTag, tagName: String, msg: String) { Log.i(tagName, "[$tag] $msg") }
    /**
     * extra follows the message after a space.
     */
    fun logDebug(tag: LogTag, tagName: String, msg: String, extra: String) { Log.d(tagName, "[$tag] $msg $extra") }
}
