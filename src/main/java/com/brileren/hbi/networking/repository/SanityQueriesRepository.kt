/*
 * Wraps the REST call for Sanity queries in a cold flow. Each time the flow is collected, it
 * passes the call to the response processor, logs, and re-emits everything the processor's flow
 * produces.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.networking.core.RestService
import com.hbi.core.logger.LoggerIfc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.hbi.core.logger.LogTag

class SanityQueriesRepository(
    private val restService: RestService,
    private val responseProcessor: ResponseProcessor): BaseRepository() {


    fun performGetSanityQueries() = flow {
        val sanityQueriesFlow = responseProcessor.process {
            restService.getSanityQueries()
        }
        LoggerIfc.logDebug(LogTag.NETWORK, TAG, "Perform Get Sanity Queries", "Rest")
        emitAll(sanityQueriesFlow)
    }.flowOn(Dispatchers.IO)
}
