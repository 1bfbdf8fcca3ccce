package com.brileren.hbi.ui.managedatacollection.interactors

import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.hbi.core.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The data-collection consents the backend lets the user be asked for. */
class GetPossibleConsents @Inject constructor(
    private val termsAndAgreementsRepository: TermsAndAgreementsRepository
) {
    fun getConsents(): Flow<ViewState<List<ConsentType>>> = termsAndAgreementsRepository.getPossibleConsents()

    /** The consents, once loaded; nothing is emitted when loading fails. */
    fun execute(): Flow<List<ConsentType>> = getConsents().mapNotNull { (it as? ViewState.Success)?.data }
}
