/*
 * Starts the terms update and, when a country is given, the country update, and reports their
 * combined progress as one ViewState flow. With a country, both repository flows are combined into
 * one state. Terms errors and loading take precedence, and the country state is reported only
 * after the terms succeed. Without a country, the terms flow is returned as it is.
 */
package com.brileren.hbi.ui.termsofservices.interactors

import com.brileren.hbi.commSdk.api.data.tos.TermsToUpdate
import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.termsofservices.data.Country
import com.hbi.core.TagInterface
import com.hbi.core.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class UpdateUserAgreementsAndUpdateCountry(
    val termsAndAgreementsRepository: TermsAndAgreementsRepository,
    val countryRepository: CountryRepository
): TagInterface {


    /**
     * Returns a cold flow; nothing is sent until it is collected.
     */
    operator fun invoke(
        termsToUpdate: TermsToUpdate,
        country: Country?
    ): Flow<ViewState<Unit>> {
        // A null country skips the country update entirely and returns the terms flow unchanged.
        return country?.let { countryToUpdate ->
            termsAndAgreementsRepository.updateTerms(termsToUpdate)
                .combine(countryRepository.updateCountry(countryToUpdate)) { termsState, countryState ->
                    // The terms update state wins; the country state only counts once the terms succeeded
                    when (termsState) {
                        is ViewState.Error -> {
                            ViewState.error(termsState.error)
                        }
                        is ViewState.Loading -> ViewState.loading()
                        is ViewState.Success -> {
                            // For example, terms Success with country Loading gives loading, and
                            // terms Success with country Error gives the country's error.
                            when (countryState) {
                                is ViewState.Error -> {
                                    ViewState.error(countryState.error)
                                }
                                is ViewState.Loading -> ViewState.loading()
                                is ViewState.Success -> {
                                    ViewState.success(Unit)
                                }
                            }
                        }
                    }
                }.flowOn(Dispatchers.IO)
        } ?: termsAndAgreementsRepository.updateTerms(termsToUpdate)
    }
}
