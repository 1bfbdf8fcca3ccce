package com.brileren.hbi.commSdk.usecase

import kotlinx.coroutines.flow.Flow

/** A use case run on a remote controller with parameters: each collection of its flow runs it. */
interface RemoteControllerUseCase<C, P, R> {
    /**
     * [remoteController] is passed on each call, not held by the use case.
     */
    fun execute(remoteController: C, params: P): Flow<R>
}
