package com.brileren.hbi.commSdk.datasource

import com.brileren.hbi.commSdk.error.RemoteCommunicationError
import com.brileren.hbi.commSdk.snoo.model.InitCommunicationData
import com.brileren.hbi.commSdk.snoo.model.PublishMessageData
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.hbi.core.Either
import kotlinx.coroutines.flow.Flow

/** The SNOO device's remote control: its current state and its history. */
interface RemoteCommunicationDataSource {
    /** The current values of the given keys, or null when the device gives none. */
    suspend fun getCurrentState(keys: List<String>): List<String>?

    /** The status from the history the device keeps under [params], with its number; null when it has none. */
    suspend fun getHistory(params: String): Either<RemoteCommunicationError, Pair<SnooStatus, Int>>?

    /** Connects with the client id and token. */
    suspend fun init(data: InitCommunicationData)

    /** Connects again after the network came back. */
    suspend fun reconnect()

    /** A new access token for the channels. */
    suspend fun requestToken(): String

    /** Goes on with a new token. */
    suspend fun updateToken(token: String)

    /**
     * Sends [data]'s command on [data]'s channel, whose name is a CommandPrefix followed by the
     * SNOO's serial number.
     */
    suspend fun publish(data: PublishMessageData)

    /** The statuses published on [channel] from now on. */
    fun subscribe(channel: String): Flow<SnooStatus>

    /**
     * Ends a subscription made by subscribe. The channel name takes the same form, a CommandPrefix
     * plus the serial number.
     */
    suspend fun unsubscribe(channel: String)

    /** Emits when the channel refuses the token. */
    fun forbiddenMessages(): Flow<Unit>

    /** Emits when the network is lost. */
    fun noNetworkMessages(): Flow<Unit>
}
