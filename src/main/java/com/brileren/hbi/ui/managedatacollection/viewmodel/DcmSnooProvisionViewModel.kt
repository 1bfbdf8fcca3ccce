/*
 * Configures an expanded-flow consent screen for sleep data only: it can be dismissed and skipped,
 * and it shows submit. It is the only screen here that sets isConsentRequired to false. With a
 * stored preset, loadConsents starts the sleep switch as granted, and that value becomes the
 * initial state hasChanges compares with.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.R
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SLEEP_DATA
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DcmSnooProvisionViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository
) : DcmBaseViewModel(updateUserAgreements, termsAndAgreementsRepository) {

    override val themeRes = 2132017715
    override val isDismissible = true
    override val isExpanded = true
    override val isOptional = true
    override val isRequired = false
    override val isSubmitVisible = true
    override val isConsentRequired = false
    override val isSkippable = true

    override val titleRes = R.string.dcm_title
    override val descriptionRes = R.string.dcm_description

    override val consents = listOf(TYPE_SLEEP_DATA)

}
