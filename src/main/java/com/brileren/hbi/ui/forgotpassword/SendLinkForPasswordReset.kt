/*
 * Asks the API to email a password-reset link and reports the outcome as a cold flow of ViewState.
 */
package com.brileren.hbi.ui.forgotpassword

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.login.forgotpassword.UserEmail
import com.hbi.core.TagInterface
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SendLinkForPasswordReset @Inject constructor(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : TagInterface {

    /**
     * Emits loading first, then each state from responseProcessor with its payload converted by
     * toUnit. Nothing is sent until the flow is collected, and each collection sends a new
     * request.
     */
    operator fun invoke(email: String): Flow<ViewState<Unit>> = flow {
        Logger.v(TAG, "sending request for password reset", "Rest")
        emit(ViewState.loading())
        emitAll(responseProcessor
            .process { apiService.sendLinkForPasswordReset(UserEmail(email)) }
            .map { it.toUnit() })
    }
}
