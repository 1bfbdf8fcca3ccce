/*
 * Turns a channel name into the stream of SnooStatus values published on that channel.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.snoo.model.*
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface SubscribeToChannelUseCase : RemoteControllerUseCase<RemoteCommunicationDataSource, String, SnooStatus>

class SubscribeToChannelUseCaseImpl : SubscribeToChannelUseCase {
    /**
     * Returns the data source's flow as it is, so when collection starts and ends depends on that
     * flow alone.
     */
    override fun execute(remoteController: RemoteCommunicationDataSource, params: String): Flow<SnooStatus> = remoteController.subscribe(params)
}
