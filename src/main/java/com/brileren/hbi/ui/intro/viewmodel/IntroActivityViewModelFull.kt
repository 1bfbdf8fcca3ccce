/*
 * Builds the startup readiness flow by combining baby data, user reactions, device registration
 * and settings into one state. Errors from reactions, registration and settings are replaced by
 * success, so only the baby data state can carry an error into combineStates. The combined state
 * is reduced to success, error or loading. That result goes through flatMapSuccess to a target
 * version lookup, whose value is saved to AppPreferences while the boot result is emitted
 * unchanged.
 */
package com.brileren.hbi.ui.intro.viewmodel

import android.annotation.SuppressLint
import com.brileren.hbi.commSdk.usecase.common.api.GetTargetVersionUseCase
import com.brileren.hbi.networking.repository.BabyDataRepository
import com.brileren.hbi.networking.repository.DeviceRepository
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.networking.repository.SanityArticlesRepository
import com.brileren.hbi.networking.repository.SettingsRepository
import com.brileren.hbi.ui.timeline.MaintainCacheOfUserReactions
import com.brileren.hbi.utils.ApiCommunicationUtil
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.flatMapSuccess
import com.hbi.core.Either
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@SuppressLint("CustomSplashScreen")
@HiltViewModel
@ExperimentalCoroutinesApi
class IntroActivityViewModelFull @Inject constructor(
    babyDataRepository: BabyDataRepository,
    sanityArticlesRepository: SanityArticlesRepository,
    journalRepository: JournalRepository,
    maintainCacheOfUserReactions: MaintainCacheOfUserReactions,
    deviceRepository: DeviceRepository,
    settingsRepository: SettingsRepository,
    getTargetVersionUseCase: GetTargetVersionUseCase
) : IntroActivityViewModel(
    babyDataRepository,
    sanityArticlesRepository,
    journalRepository,
    maintainCacheOfUserReactions,
    settingsRepository,
    getTargetVersionUseCase) {

    /**
     * The flow is obtained once for each view model instance, so every call to getInitialData
     * combines this same registration flow instead of asking the repository again.
     */
    private val deviceFlow = deviceRepository.registerDevice()

    /**
     * combine waits until all four flows have emitted once. After that it reruns the lambda with
     * the latest value of each whenever any one of them emits.
     */
    override fun getInitialData() = combine(
        getBabyData(),
        getUserReactions(),
        deviceFlow,
        getSettingsData()
    ) { babyState, userReactionsState, deviceState, settingsState ->

        // Failures of these secondary calls must not block startup, so they count as success
        val userReactionsOrSuccess = if (userReactionsState is ViewState.Error) {
            Logger.debug(TAG, "Error in user reactions during boot return success")
            ViewState.success(Unit)
        } else userReactionsState

        val settingsOrSuccess = if (settingsState is ViewState.Error) {
            Logger.debug(TAG, "Error in checking settingsData during boot return success")
            ViewState.success(Unit)
        } else settingsState

        val deviceOrSuccess = if (deviceState is ViewState.Error) {
            Logger.debug(TAG, "Error in register device during boot return success")
            ViewState.success(Unit)
        } else deviceState

        // Baby data is the only input added unmodified, so its error state is the one that can
        // reach the combined result.
        val initialStates = arrayListOf(
            babyState,
            userReactionsOrSuccess,
            deviceOrSuccess,
            settingsOrSuccess
        )

        ApiCommunicationUtil.combineStates(initialStates)

    }.map { combinedState ->
        when {
            // Success is checked before error. A state with neither, for example while an input is
            // still loading, maps to loading.
            combinedState.isSuccess -> ViewState.success(Unit)
            combinedState.error != null -> ViewState.error(combinedState.error!!)
            else -> ViewState.loading()
        }
    }.flatMapSuccess { unit ->
        getTargetVersionUseCase.execute()
            .map {
                // A failed target version lookup is only logged; startup still succeeds.
                if (it is Either.Error) {
                    Logger.error(TAG, "Failed getting target version")
                }
                // Only a Value stores the version. An Error writes nothing, so any version saved
                // earlier stays in AppPreferences.
                if (it is Either.Value) {
                    Logger.debug(TAG, "Success getting target version ${it.value}")
                    AppPreferences.saveTargetVersion(
                        it.value.targetVersion
                    )
                }
                // Every branch passes the boot's result through, making the version check a side
                // step that never changes the result.
                ViewState.Success(unit)
            }
    }

}
