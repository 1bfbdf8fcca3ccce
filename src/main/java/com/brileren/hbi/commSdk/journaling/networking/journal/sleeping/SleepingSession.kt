package com.brileren.hbi.commSdk.journaling.networking.journal.sleeping

/** The baby's last sleeping session, from the sleep service. */
class SleepingSession(val startTime: String? = null, val endTime: String? = null)
