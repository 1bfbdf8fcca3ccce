/*
 * Configures a settings consent screen whose consents come from GetPossibleConsents. Unlike the
 * about screen, this one can be skipped, shows submit and overrides themeRes. observeState stores
 * each emitted list into possibleConsents, and consents reads that field on every access, so a
 * later emission changes what subsequent calls to toggleAgreeToAll, getConsentValues and
 * applyConsentsToPrivacy act on.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.R
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.ui.managedatacollection.interactors.GetPossibleConsents
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import com.brileren.hbi.utils.onEachValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class DcmSettingsCountryChangeViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository,
    private val getPossibleConsents: GetPossibleConsents
) : DcmBaseViewModel(updateUserAgreements, termsAndAgreementsRepository) {

    override val themeRes = 2132017585
    override val titleRes = R.string.dcm_settings_title
    override val descriptionRes = R.string.dcm_description

    override val isDismissible = true
    override val isExpanded = false
    override val isOptional = false
    override val isRequired = true
    override val isSkippable = true
    override val isSubmitVisible = true

    /**
     * Unset until observeState emits, so any earlier read of consents throws.
     */
    lateinit var possibleConsents: List<ConsentType>
    override val consents get() = possibleConsents

    // Stores the possible consents as they arrive
    override fun observeState(): Flow<Any?> {
        return getPossibleConsents.execute().onEachValue { possibleConsents = it }
    }

}
