/*
 * Exposes the data source's token-refused events as a use case; params is never read, so null may
 * be passed.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.snoo.model.*
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface SubscribeToForbiddenMessageUseCase : RemoteControllerUseCase<RemoteCommunicationDataSource, Any?, Unit>

class SubscribeToForbiddenMessageUseCaseImpl : SubscribeToForbiddenMessageUseCase {
    /**
     * Hands back forbiddenMessages directly; each emitted Unit stands for one refusal of the
     * token.
     */
    override fun execute(remoteController: RemoteCommunicationDataSource, params: Any?): Flow<Unit> = remoteController.forbiddenMessages()
}
