/*
 * Wraps the data source's init as a one-shot use case: collecting the flow connects, then emits
 * Unit once.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.snoo.model.*
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface InitRemoteCommunicationUseCase : RemoteControllerUseCase<RemoteCommunicationDataSource, InitCommunicationData, Unit>

class InitRemoteCommunicationUseCaseImpl : InitRemoteCommunicationUseCase {
    /**
     * init runs inside the flow, so only on collection and again on each new collection; an
     * exception from init reaches the collector.
     */
    override fun execute(remoteController: RemoteCommunicationDataSource, params: InitCommunicationData): Flow<Unit> = flow { emit(remoteController.init(params)) }
}
