package com.brileren.hbi.networking.repository

import com.brileren.hbi.appmanagement.AppConfig
import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.tos.AgreementVersions
import com.brileren.hbi.commSdk.api.data.tos.LegalTexts
import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.utils.doOnSuccess
import com.brileren.hbi.utils.mapData
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** The terms, privacy policy and consents the user agreed to, and their texts. */
class TermsAndAgreementsRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) {
    /** Loads the user's agreements and keeps them in [TermsOfServiceData]. */
    fun observeAgreements() = responseProcessor.process { apiService.getUserAgreements() }
        .doOnSuccess { TermsOfServiceData.store(it) }

    /**
     * This stores the terms that were sent, not a server reply, and only once the call succeeds.
     */
    fun updateTerms(terms: UpdateTermsPrivacyData) = responseProcessor.process { apiService.updateUserAgreements(terms) }
        .doOnSuccess { TermsOfServiceData.store(terms) }

    /** The addresses of the texts. */
    fun getTermsOfService() = legalText { it.termsOfService }

    /**
     * This, getTermsOfService and getLegalText each pick one field of the same LegalTexts reply.
     */
    fun getTermsText() = legalText { it.terms }

    fun getLegalText() = legalText { it.legal }

    /**
     * Each call makes its own getLegalTexts request. pick only sees the data of a successful
     * reply.
     */
    private fun legalText(pick: (LegalTexts) -> String): Flow<ViewState<String>> =
        responseProcessor.process { apiService.getLegalTexts() }.mapData { ViewState.success(pick(it)) }

    /** The agreement versions for [localeCode] (such as "en-US"), kept as the current ones. */
    fun getAgreements(localeCode: String): Flow<ViewState<AgreementVersions>> =
        responseProcessor.process { apiService.getAgreements(localeCode) }
            .doOnSuccess { AppConfig.Agreements.Versions.current = it }

    /**
     * This overload takes TermsToUpdate and, unlike the one above, keeps nothing locally.
     */
    fun updateTerms(terms: TermsToUpdate): Flow<ViewState<Unit>> =
        responseProcessor.process { apiService.updateTerms(terms) }
}
