/*
 * Writes each line straight to android.util.Log at the level its method name states. When an extra
 * is given, it is appended to the message in square brackets.
 */
package com.hbi.core.logger

import android.util.Log

/** The app's logger; `remote` lines would also go to the log service, which this build does not have. */
object Logger {
    /**
     * Returns this same object, for callers that ask for an instance.
     */
    val instance: Logger get() = this

    fun log(tag: String, msg: String, report: Boolean = true) { Log.i(tag, msg) }
    /**
     * For example, v("T", "saved", "id=4") logs "saved [id=4]".
     */
    fun v(tag: String, msg: String, extra: String? = null, remote: Boolean = true) {
        Log.v(tag, if (extra == null) msg else "$msg [$extra]")
    }
    fun logv(tag: String, msg: String) { Log.v(tag, msg) }
    fun logw(tag: String, msg: String) { Log.w(tag, msg) }
    fun logError(tag: String, msg: String) { Log.e(tag, msg) }
    fun logInfo(tag: String, msg: String, extra: Any? = null, remote: Boolean = true) {
        Log.i(tag, if (extra == null) msg else "$msg [$extra]")
    }
    fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    fun error(tag: String, msg: String) { Log.e(tag, msg) }
    fun warn(tag: String, msg: String) { Log.w(tag, msg) }
    /**
     * The exception held by the helper is passed to Log, which adds its stack trace. With no
     * helper or no exception, only the message is logged.
     */
    fun d(tag: String, msg: String, logEntry: LogEntryHelper? = null, remote: Boolean = true) {
        Log.d(tag, msg, logEntry?.exception)
    }
    fun e(tag: String, msg: String, logEntry: LogEntryHelper? = null) { Log.e(tag, msg, logEntry?.exception) }
}
