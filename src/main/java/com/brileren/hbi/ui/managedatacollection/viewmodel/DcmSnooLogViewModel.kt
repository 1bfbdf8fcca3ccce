/*
 * Configures a dismissible consent screen limited to sleep data, with submit shown and its own
 * themeRes. Since isExpanded is false, loadConsents reads the stored sleep consent rather than the
 * preset. Agree-to-all mirrors the sleep switch alone, because consents holds just
 * TYPE_SLEEP_DATA.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.R
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SLEEP_DATA
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DcmSnooLogViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository
) : DcmBaseViewModel(updateUserAgreements, termsAndAgreementsRepository) {

    override val isDismissible = true
    override val isExpanded = false
    override val isOptional = true
    override val isRequired = true
    override val isSubmitVisible = true

    override val themeRes = 2132017715

    override val titleRes = R.string.dcm_title
    override val descriptionRes = R.string.dcm_description

    override val consents = listOf(TYPE_SLEEP_DATA)

    override val isSkippable = false

}
