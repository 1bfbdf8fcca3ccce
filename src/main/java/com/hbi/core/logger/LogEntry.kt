package com.hbi.core.logger

/** One log line as uploaded to the log service. */
class LogEntry
