/*
 * A one-step use case: execute hands the agreement data straight to
 * TermsAndAgreementsRepository.updateTerms and returns whatever that call returns.
 */
package com.brileren.hbi.ui.termsofservices.interactors

import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import javax.inject.Inject

/** Sends the user's agreements and consents. */
class UpdateUserAgreements @Inject constructor(private val termsAndAgreementsRepository: TermsAndAgreementsRepository) {
    fun execute(data: UpdateTermsPrivacyData) = termsAndAgreementsRepository.updateTerms(data)
}
