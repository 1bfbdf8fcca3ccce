package com.brileren.hbi.commSdk.journaling.networking.journal

/** The time frame of a journal request, both ends in the backend's request form. */
data class JournalRequestDateTime(val fromDateTime: String, val toDateTime: String)
