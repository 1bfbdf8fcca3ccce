/*
 * Contract for fetching history for a string from a remote data source; yields null, an error, or
 * a status paired with an Int.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.error.RemoteCommunicationError
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase
import com.hbi.core.Either

interface GetHistoryUseCase :
    RemoteControllerUseCase<RemoteCommunicationDataSource,
        String, Either<RemoteCommunicationError,
            Pair<SnooStatus, Int>>?>
