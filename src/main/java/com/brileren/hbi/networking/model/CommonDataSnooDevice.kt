package com.brileren.hbi.networking.model

import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import javax.inject.Inject
import javax.inject.Singleton

/** The SNOO device the app currently shows: the last status of each SNOO and whether it answered. */
@Singleton
class CommonDataSnooDevice @Inject constructor() {
    val statusCache = StatusCache()
    val syncTracker = SyncTracker()

    class StatusCache {
        private val statuses = mutableMapOf<String, SnooStatus>()
        private val online = mutableMapOf<String, Boolean>()

        // True once any status was saved, even if the SNOO is now offline.
        fun hasStatus(serialNumber: String) = serialNumber in statuses
        // A SNOO never reported on counts as online.
        fun isOnline(serialNumber: String) = online[serialNumber] ?: true
        fun saveStatus(serialNumber: String, status: SnooStatus) { statuses[serialNumber] = status }
        fun setOnline(serialNumber: String, isOnline: Boolean) { online[serialNumber] = isOnline }
    }

    /** The SNOOs whose history has been applied. */
    class SyncTracker {
        private val synced = mutableSetOf<String>()

        /**
         * Marking a serial number twice keeps a single entry.
         */
        fun markSynced(serialNumber: String) { synced += serialNumber }
    }
}
