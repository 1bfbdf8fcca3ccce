/*
 * Delegates history fetching to the supplied data source inside a cold flow, so nothing runs until
 * collection and each collection calls the source again.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.error.RemoteCommunicationError
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.hbi.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHistoryUseCaseImpl : GetHistoryUseCase {
    override fun execute(
        remoteController: RemoteCommunicationDataSource,
        params: String
    ): Flow<Either<RemoteCommunicationError, Pair<SnooStatus, Int>>?> =
        flow {
            // Null or an error is passed through unchanged; no mapping happens here.
            emit(remoteController.getHistory(params))
        }
}
