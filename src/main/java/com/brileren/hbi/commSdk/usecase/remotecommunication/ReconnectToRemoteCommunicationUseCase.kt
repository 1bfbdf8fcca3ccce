/*
 * Reconnects the data source after the network came back, as a one-shot flow; params is Unit
 * because nothing more is needed.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.snoo.model.*
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface ReconnectToRemoteCommunicationUseCase : RemoteControllerUseCase<RemoteCommunicationDataSource, Unit, Unit>

class ReconnectToRemoteCommunicationUseCaseImpl : ReconnectToRemoteCommunicationUseCase {
    /**
     * Runs reconnect on each collection and emits Unit after it returns.
     */
    override fun execute(remoteController: RemoteCommunicationDataSource, params: Unit): Flow<Unit> = flow { emit(remoteController.reconnect()) }
}
