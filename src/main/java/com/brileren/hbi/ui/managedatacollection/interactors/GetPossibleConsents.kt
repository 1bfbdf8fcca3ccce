/*
 * Builds the list of consents to ask for from the app behaviour's supported devices, keeping only
 * the entries that are `ConsentType` values.
 */
package com.brileren.hbi.ui.managedatacollection.interactors

import com.brileren.hbi.appmanagement.AppManager
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.hbi.core.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The consents the app asks for: those of the app flavour's supported devices. */
class GetPossibleConsents @Inject constructor(private val appManager: AppManager) {
    /**
     * `filterIsInstance` drops every entry that isn't a `ConsentType`, so without such entries the
     * result is empty. The list is read when `execute` is called, not when the flow is collected.
     */
    fun execute(): Flow<List<ConsentType>> =
        flowOf(appManager.appBehaviour.getSupportedDevices().filterIsInstance<ConsentType>())

    /**
     * Emits a single `Success`, never `Loading` or `Error`.
     */
    fun getConsents(): Flow<ViewState<List<ConsentType>>> = execute().map { ViewState.success(it) }
}
