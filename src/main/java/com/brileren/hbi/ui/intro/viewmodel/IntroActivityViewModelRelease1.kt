/*
 * Boot-time view model that waits for baby data, settings, user reactions and device registration,
 * then fetches and stores a target version. The four flows are merged into one state. Errors from
 * reactions or device registration are logged and turned into success first, so those two can
 * never hold up startup. Once the merged state is success, the target version use case runs. Its
 * value is saved to preferences, and success is emitted whether that fetch worked or not.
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
class IntroActivityViewModelRelease1 @Inject constructor(
    private val babyDataRepository: BabyDataRepository,
    sanityArticlesRepository: SanityArticlesRepository,
    journalRepository: JournalRepository,
    maintainCacheOfUserReactions: MaintainCacheOfUserReactions,
    settingsRepository: SettingsRepository,
    getTargetVersionUseCase: GetTargetVersionUseCase,
    deviceRepository: DeviceRepository,
) : IntroActivityViewModel(
    babyDataRepository,
    sanityArticlesRepository,
    journalRepository,
    maintainCacheOfUserReactions,
    settingsRepository,
    getTargetVersionUseCase,
) {
    /**
     * registerDevice() is called once, when the view model is built, so every getInitialData call
     * combines this same flow instead of starting a new registration.
     */
    private val deviceFlow = deviceRepository.registerDevice()
    override fun getInitialData() = // get baby data, settings, user reactions and device registration
        combine(
            babyDataRepository.getBabies(),
            getSettingsData(),
            getUserReactions(),
            deviceFlow
        ) { baby, settings, reactions, device ->
            val reactionsResponse = when (reactions) {
                is ViewState.Error -> {
                    // combine emits only after each of the four flows has emitted at least once,
                    // then again whenever any of them emits.
                    Logger.debug(
                        TAG,
                        "Error in user reactions during boot return success"
                    )
                    // Swapping the error for success keeps a failed reactions fetch out of the
                    // merged state.
                    ViewState.success(Unit)
                }

                else -> reactions
            }
            val registerDeviceState = when (device) {
                is ViewState.Error -> {
                    Logger.debug(
                        TAG,
                        "Error in register device during boot return success"
                    )
                    // Same rule as for reactions: a failed device registration is logged but
                    // reported as success.
                    ViewState.success(Unit)
                }

                else -> device
            }
            // Only baby data and settings can still carry an error into this merge, because the
            // other two were replaced above.
            ApiCommunicationUtil.combineStates(
                arrayListOf(
                    baby,
                    reactionsResponse,
                    registerDeviceState,
                    settings
                )
            )
        }.map { mergedResponse ->
            when {
                // Success becomes a plain Unit success, an error is passed on, and any other
                // merged state shows as loading.
                mergedResponse.isSuccess -> ViewState.success(Unit)
                mergedResponse.error != null -> ViewState.error(mergedResponse.error!!)
                else -> ViewState.loading()
            }

        }.flatMapSuccess { unit ->
            // fetch the target version and store it in the preferences
            getTargetVersionUseCase.execute().map { result ->
                when (result) {
                    is Either.Error -> {
                        // A failed target version fetch is only logged, so boot continues with
                        // nothing saved.
                        Logger.error(
                            TAG,
                            "Failed getting target version",
                        )
                    }

                    is Either.Value -> {
                        Logger.debug(
                            TAG,
                            "Success getting target version ${result.value}"
                        )
                        // Preferences are written only on the Value branch.
                        AppPreferences.saveTargetVersion(result.value.targetVersion)


                    }
                }
                // Both branches end here, so the flow emits success carrying the merged Unit.
                ViewState.Success(unit)
            }
        }

}
