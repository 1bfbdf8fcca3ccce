/*
 * Configures a dismissible, scale-only consent screen with submit shown. With isExpanded false,
 * loadConsents always reads the stored scale consent and never the preset. Because consents holds
 * only TYPE_SCALE, agree-to-all, toggling and submission act on scale alone, while journal and
 * sleep values appear only in the hasChanges snapshot.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.R
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SCALE
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DcmScaleHistoryViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository
) : DcmBaseViewModel(updateUserAgreements, termsAndAgreementsRepository) {

    override val isDismissible = true
    override val isExpanded = false
    override val isOptional = true
    override val isRequired = true
    override val isSubmitVisible = true

    override val titleRes = R.string.dcm_title
    override val descriptionRes = R.string.dcm_scale_description
    override val isSkippable = false

    override val consents = listOf(TYPE_SCALE)

}
