package com.brileren.hbi.commSdk.usecase

import kotlinx.coroutines.flow.Flow

/** A use case run with parameters: each collection of its flow runs it. */
interface UseCase<P, R> {
    /**
     * P is the whole input; several values travel as a Pair or a data class.
     */
    fun execute(params: P): Flow<R>
}
