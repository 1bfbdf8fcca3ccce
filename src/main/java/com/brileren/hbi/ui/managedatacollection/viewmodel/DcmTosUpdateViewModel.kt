/*
 * Supplies the settings of a terms-of-service consent dialog that can be dismissed, shows a submit
 * button and is required, and passes the agreement updater and repository to DcmBaseViewModel.
 * observeState returns the GetPossibleConsents flow with a step that stores each received list in
 * possibleConsents, and consents reads that list back.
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

@HiltViewModel
class DcmTosUpdateViewModel @Inject constructor(
    updateUserAgreements: UpdateUserAgreements,
    termsAndAgreementsRepository: TermsAndAgreementsRepository,
    private val getPossibleConsents: GetPossibleConsents
) : DcmBaseViewModel(
    updateUserAgreements,
    termsAndAgreementsRepository
) {

    override val titleRes: Int = R.string.tos_dialog_title
    override val themeRes: Int = R.style.AppStyle_Dialog_DCM_Container_Fragment

    override val isDismissible = true
    override val isSubmitVisible = true
    override val descriptionRes: Int = R.string.tos_dialog_description

    /**
     * Uninitialised until observeState's flow delivers a value, so reading consents earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var possibleConsents: List<ConsentType>
    override val consents: List<ConsentType>
        get() = possibleConsents

    override val isSkippable = false
    override val isOptional = false
    override val isRequired = true
    override val isExpanded = false

    override fun observeState() =
        getPossibleConsents.execute().onEachValue { possibleConsents = it }
}
