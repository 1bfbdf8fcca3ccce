/*
 * Configures a settings consent screen whose list of consents comes from GetPossibleConsents
 * rather than being fixed. observeState replaces the base flow and stores each emitted list into
 * possibleConsents, which consents reads on every access. Submit is hidden, and the screen can be
 * dismissed but not skipped.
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
class DcmSettingsAboutViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository,
    private val getPossibleConsents: GetPossibleConsents
) : DcmBaseViewModel(updateUserAgreements, termsAndAgreementsRepository) {

    override val titleRes = R.string.dcm_settings_title
    override val descriptionRes = R.string.dcm_description

    override val isDismissible = true
    override val isExpanded = false
    override val isOptional = false
    override val isRequired = true
    override val isSkippable = false
    override val isSubmitVisible = false

    /**
     * Must be filled by an emission from observeState before loadConsents, toggling or submission
     * read consents; an earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var possibleConsents: List<ConsentType>
    override val consents get() = possibleConsents

    // Stores the possible consents as they arrive
    override fun observeState(): Flow<Any?> {
        return getPossibleConsents.execute().onEachValue { possibleConsents = it }
    }

}
