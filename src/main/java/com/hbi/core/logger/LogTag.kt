package com.hbi.core.logger

/** The area a log line belongs to. */
enum class LogTag {
    NETWORK,
    CONSENTS,
    SNOO
}
