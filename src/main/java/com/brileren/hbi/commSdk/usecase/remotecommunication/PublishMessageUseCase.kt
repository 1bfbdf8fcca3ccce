/*
 * Sends one command message to a channel of the SNOO through the data source each time its flow is
 * collected.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.snoo.model.*
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface PublishMessageUseCase : RemoteControllerUseCase<RemoteCommunicationDataSource, PublishMessageData, Unit>

class PublishMessageUseCaseImpl : PublishMessageUseCase {
    /**
     * The single Unit is emitted after publish returns; an exception from publish reaches the
     * collector instead.
     */
    override fun execute(remoteController: RemoteCommunicationDataSource, params: PublishMessageData): Flow<Unit> = flow { emit(remoteController.publish(params)) }
}
