/*
 * Configures an expanded-flow consent screen for scale alone: it shows only TYPE_SCALE, cannot be
 * dismissed or skipped, and shows submit. Because isExpanded is true, loadConsents starts the
 * scale switch as granted when a consent preset is stored, and otherwise reads the stored consent.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.R
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SCALE
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DcmProvisionScaleViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository
) : DcmBaseViewModel(updateUserAgreements, termsAndAgreementsRepository) {

    override val titleRes = R.string.dcm_title
    override val descriptionRes = R.string.dcm_scale_description
    override val isSkippable = false

    override val consents = listOf(TYPE_SCALE)

    override val isDismissible = false
    override val isExpanded = true
    override val isOptional = true
    override val isRequired = false
    override val isSubmitVisible = true

}
