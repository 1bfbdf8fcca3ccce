package com.hbi.core.logger

/** Extra detail for one log line. */
class LogEntryHelper {
    var exception: Throwable? = null
        private set

    /**
     * Returns this so calls chain; a later call replaces the exception.
     */
    fun withException(e: Throwable): LogEntryHelper = apply { exception = e }
}
