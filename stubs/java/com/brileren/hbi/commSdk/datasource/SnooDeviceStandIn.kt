/*
 * Stand-in for the SNOO's remote control channel (a publish/subscribe service and the SNOO behind
 * it), which cannot be had here. It holds one SNOO's state, issues the channel's token, answers
 * the status requests and commands published to the SNOO's control channel from that state on its
 * activity-state channel, and keeps what is published. A SNOO that is not [online] answers nothing.
 */
package com.brileren.hbi.commSdk.datasource

import com.brileren.hbi.commSdk.error.RemoteCommunicationError
import com.brileren.hbi.commSdk.snoo.model.Command
import com.brileren.hbi.commSdk.snoo.model.CommandPrefix
import com.brileren.hbi.commSdk.snoo.model.InitCommunicationData
import com.brileren.hbi.commSdk.snoo.model.PublishMessageData
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.brileren.hbi.commSdk.snoo.model.State
import com.hbi.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class SnooDeviceStandIn(var serialNumber: String = "SNOO-1") : RemoteCommunicationDataSource {
    var online = true
    var state = State.ONLINE
    var clipsEngaged = true
    private var sessionStart: Long? = null

    /** What the app published, in order. */
    val published = mutableListOf<PublishMessageData>()
    private val statuses = mutableListOf<SnooStatus>()
    private val subscribed = mutableSetOf<String>()
    private var issuedTokens = 0
    var validToken: String? = null
        private set
    var connected = false
        private set

    private val channelMessages = MutableSharedFlow<Pair<String, SnooStatus>>(extraBufferCapacity = 64)
    private val forbidden = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    private val noNetwork = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    private val levels = listOf(State.BASELINE, State.LEVEL1, State.LEVEL2, State.LEVEL3, State.LEVEL4)
    private val statusChannel get() = "${CommandPrefix.ACTIVITY_STATE.prefix}$serialNumber"

    override suspend fun getCurrentState(keys: List<String>): List<String>? =
        mapOf("serialNumber" to serialNumber, "state" to state.name).let { now -> keys.mapNotNull { now[it] } }

    override suspend fun getHistory(params: String): Either<RemoteCommunicationError, Pair<SnooStatus, Int>>? =
        statuses.lastOrNull()?.takeIf { params == statusChannel }?.let { Either.Value(it to statuses.size) }

    override suspend fun init(data: InitCommunicationData) {
        connected = data.token == validToken
        if (!connected) forbidden.tryEmit(Unit)
    }

    override suspend fun reconnect() {
        connected = validToken != null
    }

    override suspend fun requestToken(): String = "token-${++issuedTokens}".also { validToken = it }

    override suspend fun updateToken(token: String) {
        connected = token == validToken
    }

    override suspend fun publish(data: PublishMessageData) {
        published += data
        if (!connected || !online || data.channel != "${CommandPrefix.CONTROL_COMMAND.prefix}$serialNumber") return
        when (data.message.command) {
            Command.SEND_STATUS -> Unit
            Command.START_SNOO -> goTo(State.BASELINE)
            Command.GO_TO_STATE -> goTo(data.message.state ?: return)
        }
        report()
    }

    override fun subscribe(channel: String): Flow<SnooStatus> {
        subscribed += channel
        return channelMessages.filter { it.first == channel && it.first in subscribed }.map { it.second }
    }

    override suspend fun unsubscribe(channel: String) {
        subscribed -= channel
    }

    override fun forbiddenMessages(): Flow<Unit> = forbidden

    override fun noNetworkMessages(): Flow<Unit> = noNetwork

    /** The SNOO changes state by itself (a button on it, a fault) and says so, if online. */
    fun changeState(newState: State) {
        goTo(newState)
        if (online) report()
    }

    /** The network is lost: the channel says so. */
    fun loseNetwork() {
        connected = false
        noNetwork.tryEmit(Unit)
    }

    private fun goTo(newState: State) {
        if (!newState.isRunning()) sessionStart = null
        else if (sessionStart == null) sessionStart = System.currentTimeMillis()
        state = newState
    }

    private fun report() {
        val now = System.currentTimeMillis()
        val level = levels.indexOf(state)
        val status = SnooStatus(
            serialNumber = serialNumber,
            stateMachine = SnooStatus.StateMachine(
                state = state.name,
                upTransition = levels.getOrNull(level + 1)?.takeIf { level >= 0 }?.name ?: State.NONE.name,
                downTransition = levels.getOrNull(level - 1)?.takeIf { level >= 0 }?.name ?: State.NONE.name,
                sinceSessionStartMs = sessionStart?.let { now - it } ?: -1L
            ),
            sessionElapsedMs = sessionStart?.let { now - it } ?: 0L,
            timestampMs = now,
            eventTimeMs = now,
            isClipsEngaged = clipsEngaged
        )
        statuses += status
        channelMessages.tryEmit(statusChannel to status)
    }
}
