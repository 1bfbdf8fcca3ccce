/*
 * Provides the base for the launcher's view model. Subclasses build getInitialData from the
 * protected steps, which forward to the babies repository, the user-reaction cache and the country
 * step.
 */
package com.brileren.hbi.ui.intro.viewmodel

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.usecase.common.api.GetTargetVersionUseCase
import com.brileren.hbi.networking.repository.BabyDataRepository
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.networking.repository.SanityArticlesRepository
import com.brileren.hbi.networking.repository.SettingsRepository
import com.brileren.hbi.ui.intro.GetCountryAndSaveLocally
import com.brileren.hbi.ui.timeline.MaintainCacheOfUserReactions
import com.hbi.core.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The launcher's view model: loads what the app needs before it opens. */
abstract class IntroActivityViewModel(
    private val babyDataRepository: BabyDataRepository,
    private val sanityArticlesRepository: SanityArticlesRepository,
    private val journalRepository: JournalRepository,
    private val maintainCacheOfUserReactions: MaintainCacheOfUserReactions,
    settingsRepository: SettingsRepository,
    protected val getTargetVersionUseCase: GetTargetVersionUseCase
) : BaseViewModel() {

    /** The boot's settings step: loads the settings and the countries and stores the user's country. */
    @Inject lateinit var getCountryAndSaveLocally: GetCountryAndSaveLocally

    /**
     * Each value drives IntroActivity: Success opens the main activity, Error shows the boot error
     * and Loading does nothing.
     */
    abstract fun getInitialData(): Flow<ViewState<Unit>>

    protected fun getBabyData() = babyDataRepository.getBabies()

    protected fun getUserReactions() = maintainCacheOfUserReactions.cacheUserReactions()

    /**
     * getCountryAndSaveLocally is field-injected, so this step can only run after injection;
     * before that, the lateinit read throws.
     */
    protected fun getSettingsData() = getCountryAndSaveLocally.invoke()
}
