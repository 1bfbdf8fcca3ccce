/*
 * Wraps one data source call in a cold flow that emits its result once per collection.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCurrentStateUseCaseImpl : GetCurrentStateUseCase {
    override fun execute(
        remoteController: RemoteCommunicationDataSource,
        params: List<String>
    ): Flow<List<String>?> =
        flow {
            // The nullable result is emitted as is, so collectors must handle null.
            emit(
                remoteController.getCurrentState(
                    params
                )
            )
        }
}
