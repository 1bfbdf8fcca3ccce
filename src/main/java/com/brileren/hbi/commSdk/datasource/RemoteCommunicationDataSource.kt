package com.brileren.hbi.commSdk.datasource

import com.brileren.hbi.commSdk.error.RemoteCommunicationError
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.hbi.core.Either

/** The SNOO device's remote control: its current state and its history. */
interface RemoteCommunicationDataSource {
    /** The current values of the given keys, or null when the device gives none. */
    suspend fun getCurrentState(keys: List<String>): List<String>?

    /** The status from the history the device keeps under [params], with its number; null when it has none. */
    suspend fun getHistory(params: String): Either<RemoteCommunicationError, Pair<SnooStatus, Int>>?
}
