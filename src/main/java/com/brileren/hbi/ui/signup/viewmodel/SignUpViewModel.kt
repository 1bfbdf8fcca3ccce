/*
 * Creates the account at most once per view model and keeps the login. It then sends the accepted
 * terms. An agreements failure comes back inside a `Success` together with its error, so the
 * caller knows the account was created.
 */
package com.brileren.hbi.ui.signup.viewmodel

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.api.data.login.LoginResponseData
import com.brileren.hbi.commSdk.api.data.signup.SignUpRequestData
import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.signin.SignInStandIn
import com.brileren.hbi.ui.signup.data.SignUpData
import com.brileren.hbi.ui.signup.data.SignUpResponse
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Signs the user up, then sends the agreements accepted on the terms screen. */
class SignUpViewModel(
    private val signIn: SignInStandIn,
    private val termsRepository: TermsAndAgreementsRepository
) : BaseViewModel() {

    /** The login once signed up: after an agreements error, submitting again only resends the agreements. */
    private var login: LoginResponseData? = null

    /**
     * The flow is cold: nothing runs until it is collected, and each collection runs the steps
     * again.
     */
    fun signUp(data: SignUpData): Flow<ViewState<SignUpResponse>> = flow {
        // The cached login skips the sign-up on a retry. Nothing is emitted until this call
        // returns.
        val response = login ?: signIn.signUp(
            SignUpRequestData(data.firstName, data.lastName, data.email, data.password, data.region)
        ).also { login = it }
        // The terms' `Success` becomes a response with no error. Their `Error` becomes a `Success`
        // that carries the error. `Loading` passes through unchanged.
        emitAll(termsRepository.updateTerms(TermsToUpdate.accepted()).map { state ->
            when (state) {
                is ViewState.Success -> ViewState.success(SignUpResponse(response, null))
                is ViewState.Error -> ViewState.success(SignUpResponse(response, state.error))
                ViewState.Loading -> ViewState.loading()
            }
        })
    }
}
