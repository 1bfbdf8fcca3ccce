package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.utils.doOnSuccess

/** The terms, privacy policy and consents the user agreed to, and their texts. */
class TermsAndAgreementsRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) {
    /** Loads the user's agreements and keeps them in [TermsOfServiceData]. */
    fun observeAgreements() = responseProcessor.process { apiService.getUserAgreements() }
        .doOnSuccess { TermsOfServiceData.store(it) }

    fun updateTerms(terms: UpdateTermsPrivacyData) = responseProcessor.process { apiService.updateUserAgreements(terms) }
        .doOnSuccess { TermsOfServiceData.store(terms) }
}
