package com.brileren.hbi.commSdk.journaling.dailyoverview.model

import com.brileren.hbi.commSdk.api.data.sleep.SnooLevel
import java.util.Date

/** One day's sleep sessions (one entry per session). */
data class DailySleepLog(val date: Date, val sessions: List<SnooLevel>)
