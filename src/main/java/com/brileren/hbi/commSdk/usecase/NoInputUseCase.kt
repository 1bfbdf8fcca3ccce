package com.brileren.hbi.commSdk.usecase

import kotlinx.coroutines.flow.Flow

/** A use case run without parameters: each collection of its flow runs it. */
interface NoInputUseCase<R> {
    /**
     * Results carry their errors as values, for example Either in GetTargetVersionUseCase.
     */
    fun execute(): Flow<R>
}
