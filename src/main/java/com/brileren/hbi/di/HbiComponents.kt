/*
 * Builds the app's object graph as a chain of components. SingletonC holds the app-wide objects;
 * Hilt's runtime asks it for a retained-component builder, each ActivityRetainedC then builds an
 * ActivityC per activity and a ViewModelC per view model, and each ActivityC builds a FragmentC
 * per fragment. View models flow from ActivityC.getHiltInternalFactoryFactory, which pairs the
 * retained viewModelKeys with a ViewModelC builder; ViewModelC then picks the matching Provider
 * from its map. Lower components reach shared state by walking up to SingletonC, so repositories,
 * Retrofit services, the database and the CommonData holders exist once per SingletonC. Each
 * builder needs its setter called before build().
 */
package com.brileren.hbi.di

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.BaseViewModel_MembersInjector
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.di.RemoteCommunicationModule_ProvideGetCurrentStateUseCaseFactory
import com.brileren.hbi.commSdk.di.RemoteCommunicationModule_ProvideGetHistoryUseCaseFactory
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCase
import com.brileren.hbi.commSdk.usecase.sleep.GetMultipleSleepLogsUseCaseImpl
import com.brileren.hbi.commSdk.usecase.snoo.DeleteSnooSessionUseCase
import com.brileren.hbi.commSdk.usecase.snoo.DeleteSnooSessionUseCaseImpl
import com.brileren.hbi.di.entryPoints.ImageUtilsEntryPoint
import com.brileren.hbi.ui.journal.interactors.CacheLastJournalsTypeItems_Factory
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDailyOverviewItems
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDailyOverviewItems_Factory
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetDiaperSessions_Factory
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetGroupedFeedingSessions
import com.brileren.hbi.ui.journaling.dailyoverview.interactors.GetGroupedSleepSessions
import com.brileren.hbi.ui.journaling.dailyoverview.parser.FeedingJournalOverlapParser
import com.brileren.hbi.ui.journaling.main.JournalingMainFragment
import com.brileren.hbi.ui.journaling.main.JournalingMainFragment_GeneratedInjector
import com.brileren.hbi.ui.journaling.main.JournalingMainFragment_MembersInjector
import com.brileren.hbi.ui.journaling.main.JournalingMainViewModel
import com.brileren.hbi.ui.journaling.dailyoverview.DailyOverviewFragment
import com.brileren.hbi.ui.journaling.dailyoverview.DailyOverviewFragment_GeneratedInjector
import com.brileren.hbi.ui.journaling.dailyoverview.DailyOverviewFragmentViewModel_Factory
import com.brileren.hbi.ui.journaling.dailyoverview.DailyOverviewFragmentViewModel_HiltModules
import com.brileren.hbi.ui.journaling.weeklyoverview.WeeklyOverviewFragment
import com.brileren.hbi.ui.journaling.weeklyoverview.WeeklyOverviewFragment_GeneratedInjector
import com.brileren.hbi.ui.journaling.weeklyoverview.WeeklyOverviewFragmentViewModel_Factory
import com.brileren.hbi.ui.journaling.weeklyoverview.WeeklyOverviewFragmentViewModel_HiltModules
import com.brileren.hbi.networking.repository.SanityQueriesRepository
import com.brileren.hbi.commSdk.usecase.common.api.GetTargetVersionUseCaseImpl
import com.brileren.hbi.commSdk.usecase.common.api.ReviewFeedbackUseCase
import com.brileren.hbi.stickies.StickyBottomSheetDialogFragment
import com.brileren.hbi.stickies.StickyBottomSheetDialogFragment_GeneratedInjector
import com.brileren.hbi.stickies.StickyViewModel
import com.brileren.hbi.stickies.usecase.GetStickyUseCase
import com.brileren.hbi.ui.inappreview.InAppReviewFeedbackViewModel_Factory
import com.brileren.hbi.ui.inappreview.InAppReviewFeedbackViewModel_HiltModules
import com.brileren.hbi.ui.inappreview.fragment.InAppReviewFeedbackBottomSheetDialogFragment
import com.brileren.hbi.ui.inappreview.fragment.InAppReviewFeedbackBottomSheetDialogFragment_GeneratedInjector
import com.brileren.hbi.ui.inappreview.fragment.InAppReviewLikeDislikeBottomSheetDialogFragment
import com.brileren.hbi.ui.inappreview.fragment.InAppReviewLikeDislikeBottomSheetDialogFragment_GeneratedInjector
import com.brileren.hbi.commSdk.journaling.networking.journal.Journal
import com.brileren.hbi.commSdk.usecase.common.local.UserLoggedFromSharedAccountSaveUserCase
import com.brileren.hbi.commSdk.usecase.common.local.UserLoggedFromSharedAccountSaveUserCaseImpl
import com.brileren.hbi.db.HbiDatabase
import com.brileren.hbi.db.datasource.InDbArticlesDataSource
import com.brileren.hbi.commSdk.api.interceptor.HostSelectionInterceptor
import com.brileren.hbi.networking.core.RestService
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.networking.model.journal.deserializer.JournalDeserializer
import com.brileren.hbi.networking.model.CommonDataBaby_Factory
import com.brileren.hbi.networking.model.CommonDataSnooDevice
import com.brileren.hbi.networking.repository.BabyDataRepository
import com.brileren.hbi.networking.repository.CountryRepository
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.networking.repository.BaseRepository
import com.brileren.hbi.networking.repository.BaseRepository_MembersInjector
import com.brileren.hbi.networking.repository.DeviceRepository
import com.brileren.hbi.networking.repository.DeviceHubRepository
import com.brileren.hbi.ui.deviceshub.rc.adapter.DevicesHubRetroCloudAdapter_Factory
import com.brileren.hbi.ui.deviceshub.rc.fragment.DevicesHubRetroCloudFragment
import com.brileren.hbi.ui.deviceshub.rc.fragment.DevicesHubRetroCloudFragment_GeneratedInjector
import com.brileren.hbi.ui.deviceshub.rc.fragment.DevicesHubRetroCloudFragment_MembersInjector
import com.brileren.hbi.ui.deviceshub.rc.viewmodel.DevicesHubRetroCloudViewModel_Factory
import com.brileren.hbi.ui.deviceshub.rc.viewmodel.DevicesHubRetroCloudViewModel_HiltModules
import com.brileren.hbi.utils.NfcStatusManager
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel_Factory
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel_HiltModules
import com.brileren.hbi.ui.journaling.sleep.AddSleepJournalFragment
import com.brileren.hbi.ui.journaling.sleep.AddSleepJournalFragment_GeneratedInjector
import com.brileren.hbi.ui.journaling.sleep.SummarySleepJournalFragment
import com.brileren.hbi.ui.journaling.sleep.SummarySleepJournalFragment_GeneratedInjector
import com.brileren.hbi.ui.journaling.sleep.viewmodel.SleepJournalSharedViewModel_Factory
import com.brileren.hbi.ui.journaling.sleep.viewmodel.SleepJournalSharedViewModel_HiltModules
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity_GeneratedInjector
import com.brileren.hbi.ui.manualsleepsessions.viewmodel.ManualSleepSessionFragmentViewModel
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalSharedViewModel
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalNursingAddFragmentViewModel
import com.brileren.hbi.networking.repository.SanityArticlesRepository_Factory
import com.brileren.hbi.networking.repository.SettingsRepository
import com.brileren.hbi.networking.repository.UserReactionsRepository_Factory
import com.brileren.hbi.ui.forgotpassword.SendLinkForPasswordReset_Factory
import com.brileren.hbi.ui.intro.GetCountryAndSaveLocally
import com.brileren.hbi.settingsFeature.ui.about.CountryChangeFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragment_GeneratedInjector
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepSummaryFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepSummaryFragment_GeneratedInjector
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepSummaryViewModel
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepWeeklyOverviewFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepWeeklyOverviewFragment_GeneratedInjector
import com.brileren.hbi.snoo.ui.logs.viewmodel.SnooSleepWeeklyOverviewViewModel
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepDailyOverviewFragment
import com.brileren.hbi.snoo.ui.logs.fragment.SnooSleepDailyOverviewFragment_GeneratedInjector
import com.brileren.hbi.snoo.ui.logs.viewmodel.SnooSleepDailyOverviewFragmentViewModel
import com.brileren.hbi.utils.VibrationManager
import com.brileren.hbi.snoo.ui.logs.main.SnooLogActivity
import com.brileren.hbi.snoo.ui.logs.main.SnooLogActivity_GeneratedInjector
import com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel_Factory
import com.brileren.hbi.snoo.ui.logs.main.SnooLogsActivityViewModel_HiltModules
import com.brileren.hbi.settingsFeature.ui.about.CountryChangeFragment_GeneratedInjector
import com.brileren.hbi.settingsFeature.ui.about.viewmodel.CountryChangeFragmentViewModel
import com.brileren.hbi.ui.intro.IntroActivity
import com.brileren.hbi.ui.managedatacollection.interactors.GetPossibleConsents
import com.brileren.hbi.ui.signup.viewmodel.ChooseCountrySignUpViewModel
import com.brileren.hbi.ui.termsofservices.TermsOfServiceUpdateActivity
import com.brileren.hbi.ui.termsofservices.TermsOfServiceUpdateActivity_GeneratedInjector
import com.brileren.hbi.ui.termsofservices.fragment.TermsOfServiceFragment
import com.brileren.hbi.ui.termsofservices.fragment.TermsOfServiceFragment_GeneratedInjector
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreementsAndUpdateCountry
import com.brileren.hbi.ui.termsofservices.viewmodel.TermsOfServiceViewModel
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelFull_Factory
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelFull_HiltModules
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelRelease1_Factory
import com.brileren.hbi.ui.intro.viewmodel.IntroActivityViewModelRelease1_HiltModules
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.ui.main.MainActivity_GeneratedInjector
import com.brileren.hbi.ui.timeline.MaintainCacheOfUserReactions_Factory
import com.brileren.hbi.ui.timeline.filter.MultiSelectFilterActivity
import com.brileren.hbi.ui.timeline.filter.MultiSelectFilterActivity_GeneratedInjector
import com.brileren.hbi.ui.timeline.filter.MultiSelectFilterViewModel
import com.brileren.hbi.ui.managedatacollection.FullScreenDcmActivity
import com.brileren.hbi.ui.managedatacollection.FullScreenDcmActivity_GeneratedInjector
import com.brileren.hbi.ui.managedatacollection.fragment.*
import com.brileren.hbi.ui.managedatacollection.viewmodel.*
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import com.brileren.hbi.utils.BabyPreferences
import com.brileren.hbi.ui.intro.IntroActivity_GeneratedInjector
import com.brileren.hbi.ui.intro.IntroFragment
import com.brileren.hbi.ui.intro.IntroFragment_GeneratedInjector
import com.brileren.hbi.retrocloud.ui.actionstatus.fragment.ActionStatusBottomSheet
import com.brileren.hbi.retrocloud.ui.actionstatus.fragment.ActionStatusBottomSheet_GeneratedInjector
import com.brileren.hbi.retrocloud.ui.actionstatus.fragment.ActionStatusBottomSheet_MembersInjector
import com.google.gson.GsonBuilder
import com.brileren.hbi.signin.SignInStandIn
import com.brileren.hbi.ui.signup.viewmodel.SignUpViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.brileren.hbi.networking.core.RestServiceSanity
import com.brileren.hbi.networking.model.sanity.SanityArticleDeserializer
import com.brileren.hbi.networking.model.sanity.feed.FeedItem
import com.brileren.hbi.ui.article.BookmarkArticle_Factory
import com.brileren.hbi.ui.article.DislikeArticle_Factory
import com.brileren.hbi.ui.article.LikeArticle_Factory
import com.brileren.hbi.ui.article.viewmodel.ArticleFragmentViewModel
import com.brileren.hbi.ui.timeline.GetArticlesWithUserReactions_Factory
import com.brileren.hbi.ui.timeline.TimelineViewModel
import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.datasource.SnooDeviceStandIn
import com.brileren.hbi.commSdk.di.RemoteCommunicationModule
import com.brileren.hbi.commSdk.snoo.network.SnooTokenManager
import com.brileren.hbi.commSdk.usecase.snoo.SnooGetLastSessionDeviceUseCaseImpl
import com.brileren.hbi.ui.deviceshub.viewmodel.SnooDeviceHubViewModel_Factory
import com.brileren.hbi.ui.deviceshub.viewmodel.SnooDeviceHubViewModel_HiltModules
import com.brileren.hbi.snoo.ui.SnooProvisioningActivity
import com.brileren.hbi.snoo.ui.SnooProvisioningActivity_GeneratedInjector

/*
 * The program's Hilt components, written by hand in place of what Hilt would generate: each one
 * creates the app's objects through their generated factories and injects the entry points.
 * @Singleton objects are `by lazy` in [SingletonC]; unscoped ones are made anew on each request.
 */

class SingletonC(val app: Application) : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, ImageUtilsEntryPoint {

    /**
     * Returns an empty set, so no flag is bound and Hilt's own default for the fragment getContext
     * fix applies.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Runs during construction, before any lazy object below can be built, so
     * CommonData.DeviceData.appVersion is already set when repositories first run; a null
     * versionName is stored as an empty string.
     */
    init {
        CommonData.DeviceData.appVersion = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    /**
     * One ImageUtils for the whole app: lazy runs the factory on first use only, and imageUtils()
     * both serves the entry point and feeds JournalingMainFragment.
     */
    private val sharedImageUtils by lazy { ImageUtilsModule_ProvideImageUtilsFactory.provideImageUtils() }
    override fun imageUtils() = sharedImageUtils

    /**
     * The AppModule provider is unscoped, so the lazy wrapper is what makes appManager one
     * instance shared by IntroActivity, SnooProvisioningActivity, ActionStatusBottomSheet,
     * GetPossibleConsents and DeviceHubRepository.
     */
    val appManager by lazy { AppModule_ProvideAppManagerFactory.provideAppManager() }
    /**
     * One instance, handed to the repositories and API use cases built in this file.
     */
    val responseProcessor by lazy { ResponseProcessor() }
    /**
     * Built on first access to apiService, restService or restServiceSanity. The base URL comes
     * from R.string.api_base_url, and the OkHttp client from AppModule with a new
     * HostSelectionInterceptor. Gson has JournalDeserializer registered for Journal, so every
     * Journal in a response body goes through it.
     */
    private val retrofit by lazy {
        Retrofit.Builder().baseUrl(app.getString(R.string.api_base_url))
            .client(AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(app, HostSelectionInterceptor()))
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().registerTypeAdapter(Journal::class.java, JournalDeserializer()).create()
            )).build()
    }
    /**
     * apiService and restService come from the same Retrofit, so they share one client, one HTTP
     * cache and one interceptor.
     */
    val apiService: ApiService by lazy { retrofit.create(ApiService::class.java) }
    val restService: RestService by lazy { retrofit.create(RestService::class.java) }
    /**
     * Opened on first access; here that happens only through the articles data source provider of
     * sanityArticlesRepository.
     */
    val database by lazy { HbiDatabase.create(app) }

    /**
     * The three shared state holders. The same instances reach repositories through injected() and
     * view models through ViewModelC's injected() and the factories' commonData providers, so
     * every holder of them sees the same objects.
     */
    val commonData by lazy { CommonData() }
    val commonDataBaby by lazy { CommonDataBaby_Factory.newInstance(BabyPreferences(app)) }
    val commonDataSnooDevice by lazy { CommonDataSnooDevice() }

    /**
     * Member-injects commonData and commonDataBaby into a freshly built repository and returns it.
     * Only the repositories that call it get these fields set: babyDataRepository,
     * journalRepository and sanityQueriesRepository.
     */
    private fun <T : BaseRepository> T.injected() = apply {
        BaseRepository_MembersInjector.injectCommonData(this, this@SingletonC.commonData)
        BaseRepository_MembersInjector.injectCommonDataBaby(this, this@SingletonC.commonDataBaby)
    }

    /**
     * Each repository is lazy, so it is built once, on first request; those built by a plain
     * constructor call get their dependencies from that call alone.
     */
    val babyDataRepository by lazy { BabyDataRepository(apiService, responseProcessor).injected() }
    val settingsRepository by lazy { SettingsRepository(apiService, responseProcessor) }
    val deviceRepository by lazy { DeviceRepository(restService, responseProcessor) }
    val deviceHubRepository by lazy { DeviceHubRepository(apiService, responseProcessor, appManager) }
    val countryRepository by lazy { CountryRepository(apiService, responseProcessor) }
    val termsAndAgreementsRepository by lazy { TermsAndAgreementsRepository(apiService, responseProcessor) }
    val journalRepository by lazy { JournalRepository(restService, responseProcessor).injected() }
    /**
     * The factory's Provider fields are filled before get() is called. The Providers are lambdas,
     * so restService and the others are resolved only when the factory invokes them, and lazy
     * keeps the result a single instance.
     */
    val userReactionsRepository by lazy {
        UserReactionsRepository_Factory().also {
            it.restSdkServiceProvider = Provider { restService }
            it.responseProcessorProvider = Provider { responseProcessor }
            it.commonDataProvider = Provider { commonData }
            it.commonDataBabyProvider = Provider { commonDataBaby }
        }.get()
    }
    /**
     * Built through its factory, after which three more fields are set on the result.
     * sanityQueriesRepository and restServiceSanity are declared further down; reading them works
     * because it happens inside a lazy initializer after construction, and the read builds them if
     * needed.
     */
    val sanityArticlesRepository by lazy {
        SanityArticlesRepository_Factory().also {
            // Each time the factory asks, a new InDbArticlesDataSource wraps the articles DAO of
            // the one shared database.
            it.sanityArticlesDataSourceProvider = Provider { InDbArticlesDataSource(database.getArticlesDao()) }
            it.commonDataProvider = Provider { commonData }
            it.commonDataBabyProvider = Provider { commonDataBaby }
        }.get().also {
            it.sanityQueriesRepository = sanityQueriesRepository
            it.restServiceSanity = restServiceSanity
            it.responseProcessor = responseProcessor
        }
    }
    /**
     * A function rather than a lazy property: each call makes a new MaintainCacheOfUserReactions,
     * all over the single userReactionsRepository.
     */
    fun maintainCacheOfUserReactions() = MaintainCacheOfUserReactions_Factory().also {
        it.userReactionsRepositoryProvider = Provider { userReactionsRepository }
    }.get()
    /**
     * Each of these builds a new object on every call over the lazy repositories; for example,
     * updateUserAgreements() returns a new UpdateUserAgreements over the one
     * termsAndAgreementsRepository.
     */
    fun getTargetVersionUseCase() = GetTargetVersionUseCaseImpl(apiService, responseProcessor)
    fun updateUserAgreements() = UpdateUserAgreements(termsAndAgreementsRepository)
    fun getPossibleConsents() = GetPossibleConsents(appManager)
    fun updateUserAgreementsAndUpdateCountry() = UpdateUserAgreementsAndUpdateCountry(termsAndAgreementsRepository, countryRepository)
    fun getCountryAndSaveLocally() = GetCountryAndSaveLocally(countryRepository, settingsRepository)
    /**
     * Uses the same factory pattern as the lazy repositories above, but inside a function, so each
     * call gets a new SendLinkForPasswordReset.
     */
    fun sendLinkForPasswordReset() = SendLinkForPasswordReset_Factory().also {
        it.apiServiceProvider = Provider { apiService }
        it.responseProcessorProvider = Provider { responseProcessor }
    }.get()
    /**
     * Built over restService rather than restServiceSanity, and given the commonData members
     * through injected().
     */
    val sanityQueriesRepository by lazy { SanityQueriesRepository(restService, responseProcessor).injected() }
    // The Sanity content service (same client, so requests go to the backend the settings name).
    val restServiceSanity: RestServiceSanity by lazy {
        // newBuilder keeps retrofit's client and adapters but takes a new base URL from
        // R.string.sanity_base_url. The converter list is cleared first because the copied Gson
        // converter would otherwise come first and answer for every type, and the Gson with
        // SanityArticleDeserializer for FeedItem would never be asked.
        retrofit.newBuilder().baseUrl(app.getString(R.string.sanity_base_url)).apply { converterFactories().clear() }
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().registerTypeAdapter(FeedItem::class.java, SanityArticleDeserializer()).create()
            )).build().create(RestServiceSanity::class.java)
    }
    /**
     * Each article action gets a new use case object, all sharing userReactionsRepository;
     * TimelineViewModel and ArticleFragmentViewModel each get their own
     * getArticlesWithUserReactions and bookmarkArticle.
     */
    fun getArticlesWithUserReactions() = GetArticlesWithUserReactions_Factory.newInstance(userReactionsRepository)
    fun bookmarkArticle() = BookmarkArticle_Factory.newInstance(userReactionsRepository)
    fun likeArticle() = LikeArticle_Factory.newInstance(userReactionsRepository)
    fun dislikeArticle() = DislikeArticle_Factory.newInstance(userReactionsRepository)
    /**
     * timelineCategoriesData and timelineVideoData are single instances here, although the
     * AppModule providers themselves make new ones on every call.
     */
    val timelineCategoriesData by lazy { AppModule_ProvideTimelineFiltersDataFactory.provideTimelineFiltersData() }
    val timelineVideoData by lazy { AppModule_ProvideTimelineVideoDataFactory.provideTimelineVideoData() }
    /**
     * A new use case per call; both timeline use cases are built by the CommunicationDeviceModule
     * providers over the shared apiService and responseProcessor.
     */
    fun getTimelineCategoriesUseCase() =
        CommunicationDeviceModule_ProvideGetTimelineFiltersUseCaseFactory.provideGetTimelineFiltersUseCase(apiService, responseProcessor)
    fun getTimelineVideosUseCase() =
        CommunicationDeviceModule_ProvideGetTimelineVideosUseCaseFactory.provideGetTimelineVideosUseCase(apiService, responseProcessor)
    /**
     * Both come from RemoteCommunicationModule factories that take nothing from this component.
     */
    fun getCurrentStateUseCase() = RemoteCommunicationModule_ProvideGetCurrentStateUseCaseFactory.provideInstance()
    fun getHistoryUseCase() = RemoteCommunicationModule_ProvideGetHistoryUseCaseFactory.provideInstance()
    /**
     * getMultipleSleepLogsUseCase is called by several providers (sleep summary, weekly, daily and
     * grouped sleep sessions), and each gets its own instance over the shared apiService.
     */
    fun deleteSnooSessionUseCase(): DeleteSnooSessionUseCase = DeleteSnooSessionUseCaseImpl(apiService, responseProcessor)
    fun getMultipleSleepLogsUseCase(): GetMultipleSleepLogsUseCase = GetMultipleSleepLogsUseCaseImpl(apiService, responseProcessor)
    fun reviewFeedbackUseCase() = ReviewFeedbackUseCase(apiService, responseProcessor)
    fun getStickyUseCase() = GetStickyUseCase(apiService, responseProcessor)
    fun userLoggedFromSharedAccountSaveUserCase(): UserLoggedFromSharedAccountSaveUserCase =
        UserLoggedFromSharedAccountSaveUserCaseImpl()
    /** The SNOO's remote control channel: the device stand-in (stubs/java), as no real channel can be had. */
    val remoteCommunicationDataSource: RemoteCommunicationDataSource by lazy { SnooDeviceStandIn() }
    /**
     * snooTokenManager and SnooDeviceHubViewModel receive the same remoteCommunicationDataSource,
     * so the token manager and the hub act on one channel object.
     */
    val snooTokenManager by lazy { SnooTokenManager(remoteCommunicationDataSource) }
    /**
     * One SignInStandIn for the app, handed to each SignUpViewModel.
     */
    val signInStandIn by lazy { SignInStandIn() }
    /**
     * Builds a new GetDailyOverviewItems per call. Feeding, sleep and diaper sessions each come
     * from a Provider that builds its sessions object afresh when invoked, including a new
     * FeedingJournalOverlapParser for feeding.
     */
    fun getDailyOverviewItems(): GetDailyOverviewItems = GetDailyOverviewItems_Factory().also {
        it.feedingSessionsProvider = Provider {
            GetGroupedFeedingSessions(AppModule_ProvideGetMultipleFeedingLogsUseCaseFactory.provideGetMultipleFeedingLogsUseCase(
                apiService, responseProcessor, commonDataBaby, FeedingJournalOverlapParser()))
        }
        // Grouped sleep sessions use a new sleep logs use case together with the shared
        // commonDataBaby.
        it.sleepSessionsProvider = Provider { GetGroupedSleepSessions(getMultipleSleepLogsUseCase(), commonDataBaby) }
        // Diaper sessions go through a nested factory fed with the shared journalRepository and
        // commonDataBaby.
        it.diaperSessionsProvider = Provider {
            GetDiaperSessions_Factory().also { f ->
                f.repositoryProvider = Provider { journalRepository }
                f.babyProvider = Provider { commonDataBaby }
            }.get()
        }
    }.get()

    /**
     * Called by Hilt's retained component manager. savedStateHandleHolder must be set before
     * build(), since holder is lateinit and reading it unset throws
     * UninitializedPropertyAccessException. Each call returns a new builder, and each build() a
     * new ActivityRetainedC sharing this SingletonC.
     */
    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        lateinit var holder: SavedStateHandleHolder
        override fun savedStateHandleHolder(h: SavedStateHandleHolder) = apply { holder = h }
        override fun build() = ActivityRetainedC(this@SingletonC, holder)
    }
}

/**
 * One per retained activity scope, so it survives configuration changes. It holds the view model
 * key set and the builders for ActivityC and ViewModelC; viewModelKeys is built once at
 * construction from KeyModule keys and class names, each mapped to true.
 */
class ActivityRetainedC(val singleton: SingletonC, val holder: SavedStateHandleHolder) : ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Created once with the retained component and returned on every call, so one
     * RetainedLifecycleImpl serves the whole retained scope.
     */
    private val lifecycle = RetainedLifecycleImpl()
    override fun getActivityRetainedLifecycle() = lifecycle

    /** The @HiltViewModel classes, keyed by the names their KeyModules give. */
    val viewModelKeys: Map<Class<*>, Boolean> = LazyClassKeyMap.of(
        listOf(
            IntroActivityViewModelFull_HiltModules.KeyModule.key(),
            IntroActivityViewModelRelease1_HiltModules.KeyModule.key(),
            DcmScaleHistoryViewModel_HiltModules.KeyModule.provide(),
            DcmSettingsAboutViewModel_HiltModules.KeyModule.provide(),
            DcmSettingsCountryChangeViewModel_HiltModules.KeyModule.provide(),
            DcmSnooLogViewModel_HiltModules.KeyModule.provide(),
            DcmTosUpdateViewModel_HiltModules.KeyModule.provide(),
            TermsOfServiceViewModel::class.java.name,
            ChooseCountrySignUpViewModel::class.java.name,
            CountryChangeFragmentViewModel::class.java.name,
            MultiSelectFilterViewModel::class.java.name,
            DevicesHubRetroCloudViewModel_HiltModules.KeyModule.provide(),
            InAppReviewFeedbackViewModel_HiltModules.KeyModule.getKey(),
            StickyViewModel::class.java.name,
            SnooLogsActivityViewModel_HiltModules.KeyModule.provide(),
            SnooSleepSummaryViewModel::class.java.name,
            SnooSleepWeeklyOverviewViewModel::class.java.name,
            SnooSleepDailyOverviewFragmentViewModel::class.java.name,
            AddSleepJournalFragmentViewModel_HiltModules.KeyModule.provide(),
            TimelineViewModel::class.java.name,
            ArticleFragmentViewModel::class.java.name,
            SnooDeviceHubViewModel_HiltModules.KeyModule.provide(),
            DcmSnooProvisionViewModel_HiltModules.KeyModule.provide(),
            SignUpViewModel::class.java.name,
            DcmProvisionScaleViewModel_HiltModules.KeyModule.provide(),
            JournalingMainViewModel::class.java.name,
            DailyOverviewFragmentViewModel_HiltModules.KeyModule.key(),
            WeeklyOverviewFragmentViewModel_HiltModules.KeyModule.provide(),
            SleepJournalSharedViewModel_HiltModules.KeyModule.provide(),
            ManualSleepSessionFragmentViewModel::class.java.name,
            FeedingJournalSharedViewModel::class.java.name,
            FeedingJournalNursingAddFragmentViewModel::class.java.name,
        ).associateWith { true })

    /**
     * A new builder per call, taken by the factory built in ActivityC. savedStateHandle must be
     * called before build(), since handle is lateinit, and each build() gives a new ViewModelC.
     */
    fun viewModelComponentBuilder() = object : ViewModelComponentBuilder {
        lateinit var handle: SavedStateHandle
        override fun savedStateHandle(h: SavedStateHandle) = apply { handle = h }
        override fun viewModelLifecycle(l: ViewModelLifecycle) = this
        override fun build() = ViewModelC(this@ActivityRetainedC, handle)
    }

    /**
     * activity(...) must be called before build(), since activity is lateinit; each build() gives
     * a new ActivityC over this retained component.
     */
    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        lateinit var activity: Activity
        override fun activity(a: Activity) = apply { activity = a }
        override fun build() = ActivityC(this@ActivityRetainedC, activity)
    }
}

/**
 * One instance per view model request, where handle is that view model's SavedStateHandle.
 * Dependencies come from the SingletonC reached through retained, except the few built inline,
 * such as FeedingJournalOverlapParser and the RemoteCommunicationModule use cases.
 */
class ViewModelC(val retained: ActivityRetainedC, val handle: SavedStateHandle) : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Shortcut to the singleton component used by every provider below.
     */
    private val s = retained.singleton

    /**
     * Sets commonData, commonDataBaby and commonDataSnooDevice on a view model built by a
     * constructor call, then returns it; factory-built view models receive these through their own
     * provider fields where they have them.
     */
    private fun <T : BaseViewModel> T.injected() = apply {
        BaseViewModel_MembersInjector.injectCommonData(this, s.commonData)
        BaseViewModel_MembersInjector.injectCommonDataBaby(this, s.commonDataBaby)
        BaseViewModel_MembersInjector.injectCommonDataSnooDevice(this, s.commonDataSnooDevice)
    }

    /**
     * HiltViewModelFactory first checks the requested class against viewModelKeys, then takes its
     * Provider from this map. A class missing from viewModelKeys goes to the default factory
     * instead; one listed there but missing here cannot be created. Keys are class names, given
     * either by a KeyModule or as ::class.java.name, and each Provider builds a new view model per
     * call.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(mapOf(
        AddSleepJournalFragmentViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // A new view model per request; the journal repository and the three holders are the
            // shared singleton instances.
            AddSleepJournalFragmentViewModel_Factory().also {
                it.repositoryProvider = Provider { s.journalRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        IntroActivityViewModelFull_HiltModules.KeyModule.key() to Provider<ViewModel> {
            // The factory builds the view model from the providers set above.
            // getCountryAndSaveLocally is assigned only after get() returns, so it is not yet set
            // while the view model's constructor and initializers run.
            IntroActivityViewModelFull_Factory().also {
                it.babyDataRepositoryProvider = Provider { s.babyDataRepository }
                it.sanityArticlesRepositoryProvider = Provider { s.sanityArticlesRepository }
                it.journalRepositoryProvider = Provider { s.journalRepository }
                // A new MaintainCacheOfUserReactions for each view model, over the shared
                // userReactionsRepository.
                it.maintainCacheOfUserReactionsProvider = Provider { s.maintainCacheOfUserReactions() }
                it.deviceRepositoryProvider = Provider { s.deviceRepository }
                it.settingsRepositoryProvider = Provider { s.settingsRepository }
                it.getTargetVersionUseCaseProvider = Provider { s.getTargetVersionUseCase() }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get().apply { getCountryAndSaveLocally = s.getCountryAndSaveLocally() }
        },
        IntroActivityViewModelRelease1_HiltModules.KeyModule.key() to Provider<ViewModel> {
            // Same dependencies as the Full variant; the assignments run in a different order,
            // which has no effect because all are set before get().
            IntroActivityViewModelRelease1_Factory().also {
                it.babyDataRepositoryProvider = Provider { s.babyDataRepository }
                it.sanityArticlesRepositoryProvider = Provider { s.sanityArticlesRepository }
                it.journalRepositoryProvider = Provider { s.journalRepository }
                it.maintainCacheOfUserReactionsProvider = Provider { s.maintainCacheOfUserReactions() }
                it.settingsRepositoryProvider = Provider { s.settingsRepository }
                it.getTargetVersionUseCaseProvider = Provider { s.getTargetVersionUseCase() }
                it.deviceRepositoryProvider = Provider { s.deviceRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get().apply { getCountryAndSaveLocally = s.getCountryAndSaveLocally() }
        },
        DcmScaleHistoryViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // Each consent view model gets a new UpdateUserAgreements but the shared
            // termsAndAgreementsRepository. DcmSettingsAbout, DcmSettingsCountryChange and
            // DcmTosUpdate also get a new GetPossibleConsents.
            DcmScaleHistoryViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsAndAgreementsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        DcmSettingsAboutViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            DcmSettingsAboutViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsAndAgreementsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.getPossibleConsentsProvider = Provider { s.getPossibleConsents() }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        DcmSettingsCountryChangeViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            DcmSettingsCountryChangeViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsAndAgreementsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.getPossibleConsentsProvider = Provider { s.getPossibleConsents() }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        DcmSnooLogViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            DcmSnooLogViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsAndAgreementsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        DcmTosUpdateViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // This factory and DcmSnooProvisionViewModel_Factory name their terms field
            // termsRepositoryProvider, not termsAndAgreementsRepositoryProvider.
            DcmTosUpdateViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.getPossibleConsentsProvider = Provider { s.getPossibleConsents() }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        TermsOfServiceViewModel::class.java.name to Provider<ViewModel> {
            // The combined interactor wraps the same termsAndAgreementsRepository and
            // countryRepository that are also passed in directly, so both paths act on the same
            // instances.
            TermsOfServiceViewModel(s.countryRepository, s.termsAndAgreementsRepository,
                s.updateUserAgreementsAndUpdateCountry()).injected()
        },
        ChooseCountrySignUpViewModel::class.java.name to Provider<ViewModel> {
            // ChooseCountrySignUpViewModel and CountryChangeFragmentViewModel both read the one
            // countryRepository.
            ChooseCountrySignUpViewModel(s.countryRepository).injected()
        },
        CountryChangeFragmentViewModel::class.java.name to Provider<ViewModel> {
            CountryChangeFragmentViewModel(s.countryRepository).injected()
        },
        MultiSelectFilterViewModel::class.java.name to Provider<ViewModel> { MultiSelectFilterViewModel().injected() },
        DevicesHubRetroCloudViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // Gets the shared deviceHubRepository, which in turn holds the singleton appManager.
            DevicesHubRetroCloudViewModel_Factory().also {
                it.repositoryProvider = Provider { s.deviceHubRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        SnooLogsActivityViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            SnooLogsActivityViewModel_Factory().also {
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        InAppReviewFeedbackViewModel_HiltModules.KeyModule.getKey() to Provider<ViewModel> {
            // The only dependency set is a new ReviewFeedbackUseCase.
            InAppReviewFeedbackViewModel_Factory().also {
                it.reviewFeedbackUseCaseProvider = Provider { s.reviewFeedbackUseCase() }
            }.get()
        },
        StickyViewModel::class.java.name to Provider<ViewModel> { StickyViewModel(s.getStickyUseCase()) },
        SnooSleepSummaryViewModel::class.java.name to Provider<ViewModel> {
            // Two use cases, each new, over the shared apiService and responseProcessor.
            SnooSleepSummaryViewModel(s.getMultipleSleepLogsUseCase(), s.deleteSnooSessionUseCase()).injected()
        },
        TimelineViewModel::class.java.name to Provider<ViewModel> {
            // Gets the Application as s.app, plus the shared sanityArticlesRepository,
            // timelineCategoriesData and journalRepository; the three use cases are new for this
            // view model.
            TimelineViewModel(s.app, s.sanityArticlesRepository, s.getArticlesWithUserReactions(), s.bookmarkArticle(),
                s.getTimelineCategoriesUseCase(), s.timelineCategoriesData, s.journalRepository).injected()
        },
        ArticleFragmentViewModel::class.java.name to Provider<ViewModel> {
            ArticleFragmentViewModel(s.sanityArticlesRepository, s.getArticlesWithUserReactions(), s.bookmarkArticle(),
                s.likeArticle(), s.dislikeArticle()).injected()
        },
        SnooDeviceHubViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // Only remoteCommunicationDataSource, snooTokenManager and the three holders are
            // shared objects. The remaining Providers call a use case function or a
            // RemoteCommunicationModule provider each time they are invoked.
            SnooDeviceHubViewModel_Factory().also {
                it.initRemoteCommunicationUseCaseProvider = Provider { RemoteCommunicationModule.provideInitRemoteCommunicationUseCase() }
                it.getHistoryUseCaseProvider = Provider { s.getHistoryUseCase() }
                it.publishMessageUseCaseProvider = Provider { RemoteCommunicationModule.providePublishMessageUseCase() }
                it.subscribeToChannelUseCaseProvider = Provider { RemoteCommunicationModule.provideSubscribeToChannelUseCase() }
                it.remoteCommunicationDataSourceProvider = Provider { s.remoteCommunicationDataSource }
                // This use case takes restService, not apiService; both come from the same
                // Retrofit and client.
                it.snooGetLastSessionDeviceUseCaseProvider = Provider { SnooGetLastSessionDeviceUseCaseImpl(s.restService, s.responseProcessor) }
                it.updateTokenRemoteCommunicationUseCaseProvider = Provider { RemoteCommunicationModule.provideUpdateTokenRemoteCommunicationUseCase() }
                it.snooTokenManagerProvider = Provider { s.snooTokenManager }
                it.subscribeToForbiddenMessageUseCaseProvider = Provider { RemoteCommunicationModule.provideSubscribeToForbiddenMessageUseCase() }
                it.unsubscribeToChannelUseCaseProvider = Provider { RemoteCommunicationModule.provideUnsubscribeToChannelUseCase() }
                it.subscribeToNoNetworkMessageUseCaseProvider = Provider { RemoteCommunicationModule.provideSubscribeToNoNetworkMessageUseCase() }
                it.reconnectToRemoteCommunicationUseCaseProvider = Provider { RemoteCommunicationModule.provideReconnectToRemoteCommunicationUseCase() }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        DcmSnooProvisionViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            DcmSnooProvisionViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        SignUpViewModel::class.java.name to Provider<ViewModel> {
            // SignUpViewModel gets the one signInStandIn and the shared terms repository.
            SignUpViewModel(s.signInStandIn, s.termsAndAgreementsRepository).injected()
        },
        SnooSleepWeeklyOverviewViewModel::class.java.name to Provider<ViewModel> {
            // The weekly and daily SNOO sleep view models each get their own
            // GetMultipleSleepLogsUseCase.
            SnooSleepWeeklyOverviewViewModel(s.getMultipleSleepLogsUseCase()).injected()
        },
        SnooSleepDailyOverviewFragmentViewModel::class.java.name to Provider<ViewModel> {
            SnooSleepDailyOverviewFragmentViewModel(s.getMultipleSleepLogsUseCase()).injected()
        },
        DcmProvisionScaleViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            DcmProvisionScaleViewModel_Factory().also {
                it.updateUserAgreementsProvider = Provider { s.updateUserAgreements() }
                it.termsAndAgreementsRepositoryProvider = Provider { s.termsAndAgreementsRepository }
                it.commonDataProvider = Provider { s.commonData }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
                it.commonDataSnooDeviceProvider = Provider { s.commonDataSnooDevice }
            }.get()
        },
        JournalingMainViewModel::class.java.name to Provider<ViewModel> {
            // Gets a new GetDailyOverviewItems and a new CacheLastJournalsTypeItems, the latter
            // over the same journalRepository that is also passed in directly.
            JournalingMainViewModel(s.getDailyOverviewItems(),
                CacheLastJournalsTypeItems_Factory().also { it.journalRepositoryProvider = Provider { s.journalRepository } }.get(),
                s.journalRepository).injected()
        },
        DailyOverviewFragmentViewModel_HiltModules.KeyModule.key() to Provider<ViewModel> {
            // DailyOverviewFragmentViewModel receives only the items interactor and
            // commonDataBaby; no commonData or device holder is set.
            DailyOverviewFragmentViewModel_Factory().also {
                it.getDailyOverviewItemsProvider = Provider { s.getDailyOverviewItems() }
                it.commonDataBabyProvider = Provider { s.commonDataBaby }
            }.get()
        },
        WeeklyOverviewFragmentViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // Same inputs as the daily one, but its factory names the fields itemsProvider and
            // babyProvider.
            WeeklyOverviewFragmentViewModel_Factory().also {
                it.itemsProvider = Provider { s.getDailyOverviewItems() }
                it.babyProvider = Provider { s.commonDataBaby }
            }.get()
        },
        SleepJournalSharedViewModel_HiltModules.KeyModule.provide() to Provider<ViewModel> {
            // Grouped sleep sessions over a new sleep logs use case, with the shared
            // commonDataBaby.
            SleepJournalSharedViewModel_Factory().also {
                it.sleepSessionsProvider = Provider { GetGroupedSleepSessions(s.getMultipleSleepLogsUseCase(), s.commonDataBaby) }
                it.babyProvider = Provider { s.commonDataBaby }
            }.get()
        },
        ManualSleepSessionFragmentViewModel::class.java.name to Provider<ViewModel> { ManualSleepSessionFragmentViewModel(s.journalRepository) },
        FeedingJournalSharedViewModel::class.java.name to Provider<ViewModel> {
            // Builds the feeding logs use case the same way getDailyOverviewItems does, with its
            // own new FeedingJournalOverlapParser.
            FeedingJournalSharedViewModel(AppModule_ProvideGetMultipleFeedingLogsUseCaseFactory.provideGetMultipleFeedingLogsUseCase(
                s.apiService, s.responseProcessor, s.commonDataBaby, FeedingJournalOverlapParser()))
        },
        FeedingJournalNursingAddFragmentViewModel::class.java.name to Provider<ViewModel> { FeedingJournalNursingAddFragmentViewModel(s.journalRepository) },
    ))

    /**
     * Empty, so none of the view models here use assisted injection; an assisted one would find no
     * factory.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

/**
 * One per activity instance. It injects the listed activities, builds a FragmentC for their
 * fragments, and hands Hilt the view model factory inputs.
 */
class ActivityC(val retained: ActivityRetainedC, val activity: Activity) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    IntroActivity_GeneratedInjector, MainActivity_GeneratedInjector, FullScreenDcmActivity_GeneratedInjector,
    TermsOfServiceUpdateActivity_GeneratedInjector, MultiSelectFilterActivity_GeneratedInjector,
    SnooLogActivity_GeneratedInjector, SnooProvisioningActivity_GeneratedInjector,
    ManualSleepSessionActivity_GeneratedInjector {
    /**
     * Each call pairs the retained component's viewModelKeys with a new ViewModelC builder. Since
     * the keys live in ActivityRetainedC, an activity recreated after a configuration change gets
     * the same key set.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            retained.viewModelKeys, retained.viewModelComponentBuilder())

    /**
     * A new builder per call; fragment must be set before build() because it is lateinit, and each
     * FragmentC shares this ActivityC and its activity.
     */
    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        lateinit var fragment: Fragment
        override fun fragment(f: Fragment) = apply { fragment = f }
        override fun build() = FragmentC(this@ActivityC, fragment)
    }

    /**
     * IntroActivity, SnooProvisioningActivity and ActionStatusBottomSheet all receive the same
     * appManager instance from SingletonC.
     */
    override fun injectIntroActivity(introActivity: IntroActivity) {
        introActivity.appManager = retained.singleton.appManager
    }

    /**
     * MainActivity and the other activities with empty bodies get no fields from this component;
     * their view models still come through getHiltInternalFactoryFactory.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {}

    override fun injectFullScreenDcmActivity(activity: FullScreenDcmActivity) {}
    /**
     * A new GetPossibleConsents per injection, over the shared appManager.
     */
    override fun injectTermsOfServiceUpdateActivity(termsOfServiceUpdateActivity: TermsOfServiceUpdateActivity) {
        termsOfServiceUpdateActivity.getPossibleConsents = retained.singleton.getPossibleConsents()
    }
    override fun injectMultiSelectFilterActivity(multiSelectFilterActivity: MultiSelectFilterActivity) {}
    /**
     * SnooLogActivity's injector interface names this method injectActivity.
     */
    override fun injectActivity(snooLogActivity: SnooLogActivity) {}
    override fun injectSnooProvisioningActivity(snooProvisioningActivity: SnooProvisioningActivity) {
        snooProvisioningActivity.appManager = retained.singleton.appManager
    }
    override fun injectManualSleepSessionActivity(manualSleepSessionActivity: ManualSleepSessionActivity) {}
}

/**
 * One per fragment. It forwards the view model factory request to its ActivityC, so fragment and
 * activity view models resolve through the same key set and the same kind of ViewModelC builder.
 */
class FragmentC(val activityC: ActivityC, val fragment: Fragment) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, IntroFragment_GeneratedInjector,
    DcmFragmentBase_GeneratedInjector, DcmTosUpdateFragment_GeneratedInjector, ScaleHistoryDcmFragment_GeneratedInjector,
    SettingsAboutDcmFragment_GeneratedInjector, SettingsCountryChangeDcmFragment_GeneratedInjector,
    SnooLogDcmFragment_GeneratedInjector, TermsOfServiceFragment_GeneratedInjector,
    CountryChangeFragment_GeneratedInjector, DevicesHubRetroCloudFragment_GeneratedInjector,
    StickyBottomSheetDialogFragment_GeneratedInjector,
    InAppReviewFeedbackBottomSheetDialogFragment_GeneratedInjector, InAppReviewLikeDislikeBottomSheetDialogFragment_GeneratedInjector,
    SnooLogFragment_GeneratedInjector, SnooSleepSummaryFragment_GeneratedInjector,
    SnooSleepWeeklyOverviewFragment_GeneratedInjector, SnooSleepDailyOverviewFragment_GeneratedInjector,
    SnooProvisioningDcmFragment_GeneratedInjector,
    ActionStatusBottomSheet_GeneratedInjector, ScaleProvisionDcmFragment_GeneratedInjector,
    JournalingMainFragment_GeneratedInjector, DailyOverviewFragment_GeneratedInjector,
    WeeklyOverviewFragment_GeneratedInjector,
    AddSleepJournalFragment_GeneratedInjector, SummarySleepJournalFragment_GeneratedInjector {
    /**
     * Delegates to the activity component, so each fragment's factory gets a new ViewModelC
     * builder over the same retained viewModelKeys.
     */
    override fun getHiltInternalFactoryFactory() = activityC.getHiltInternalFactoryFactory()

    /**
     * Several injector interfaces name their method injectFragment or inject; the parameter type
     * decides which override is called.
     */
    override fun injectFragment(introFragment: IntroFragment) {}

    // The consent screens have no injected members but the country change's interactor; their view models come from the factory.
    override fun injectDcmFragmentBase(dcmFragmentBase: DcmFragmentBase) {}
    override fun injectDcmTosUpdateFragment(dcmTosUpdateFragment: DcmTosUpdateFragment) {}
    override fun injectScaleHistoryDcmFragment(scaleHistoryDcmFragment: ScaleHistoryDcmFragment) {}
    override fun injectSettingsAboutDcmFragment(settingsAboutDcmFragment: SettingsAboutDcmFragment) {}
    /**
     * A new UpdateUserAgreementsAndUpdateCountry per injection, over the shared terms and country
     * repositories.
     */
    override fun injectSettingsCountryChangeDcmFragment(settingsCountryChangeDcmFragment: SettingsCountryChangeDcmFragment) {
        settingsCountryChangeDcmFragment.updateUserAgreementsAndUpdateCountry = activityC.retained.singleton.updateUserAgreementsAndUpdateCountry()
    }
    override fun injectSnooLogDcmFragment(snooLogDcmFragment: SnooLogDcmFragment) {}
    override fun injectTermsOfServiceFragment(termsOfServiceFragment: TermsOfServiceFragment) {}
    override fun injectCountryChangeFragment(countryChangeFragment: CountryChangeFragment) {}
    /**
     * Each injection builds a new NfcStatusManager and a new adapter, so a fragment injected again
     * gets fresh ones rather than shared ones.
     */
    override fun inject(devicesHubRetroCloudFragment: DevicesHubRetroCloudFragment) {
        DevicesHubRetroCloudFragment_MembersInjector.injectNfcStatusManager(devicesHubRetroCloudFragment, NfcStatusManager())
        DevicesHubRetroCloudFragment_MembersInjector.injectAdapter(devicesHubRetroCloudFragment, DevicesHubRetroCloudAdapter_Factory.newInstance())
    }
    override fun injectStickyBottomSheetDialogFragment(stickyBottomSheetDialogFragment: StickyBottomSheetDialogFragment) {}
    override fun injectFragment(inAppReviewFeedbackBottomSheetDialogFragment: InAppReviewFeedbackBottomSheetDialogFragment) {}
    override fun injectFragment(inAppReviewLikeDislikeBottomSheetDialogFragment: InAppReviewLikeDislikeBottomSheetDialogFragment) {}
    override fun injectSnooLogFragment(snooLogFragment: SnooLogFragment) {}
    override fun injectSnooSleepSummaryFragment(snooSleepSummaryFragment: SnooSleepSummaryFragment) {}
    override fun injectSnooSleepWeeklyOverviewFragment(snooSleepWeeklyOverviewFragment: SnooSleepWeeklyOverviewFragment) {}
    override fun injectSnooSleepDailyOverviewFragment(snooSleepDailyOverviewFragment: SnooSleepDailyOverviewFragment) {
        // Built over the host activity held by ActivityC, so each SnooSleepDailyOverviewFragment
        // gets its own VibrationManager created from that activity.
        snooSleepDailyOverviewFragment.vibrationManager = VibrationManager(activityC.activity)
    }
    override fun injectSnooProvisioningDcmFragment(snooProvisioningDcmFragment: SnooProvisioningDcmFragment) {}
    /**
     * The same appManager instance that the activities receive.
     */
    override fun injectActionStatusBottomSheet(actionStatusBottomSheet: ActionStatusBottomSheet) {
        ActionStatusBottomSheet_MembersInjector.injectAppManager(actionStatusBottomSheet, activityC.retained.singleton.appManager)
    }
    override fun injectScaleProvisionDcmFragment(scaleProvisionDcmFragment: ScaleProvisionDcmFragment) {}
    /**
     * The shared ImageUtils from SingletonC, the same object the entry point returns.
     */
    override fun injectJournalingMainFragment(journalingMainFragment: JournalingMainFragment) {
        JournalingMainFragment_MembersInjector.injectImageUtils(journalingMainFragment, activityC.retained.singleton.imageUtils())
    }
    /**
     * These fragments get no fields here; their view models come from the factory.
     */
    override fun injectDailyOverviewFragment(dailyOverviewFragment: DailyOverviewFragment) {}
    override fun injectWeeklyOverviewFragment(weeklyOverviewFragment: WeeklyOverviewFragment) {}
    override fun inject(addSleepJournalFragment: AddSleepJournalFragment) {}
    override fun inject(summarySleepJournalFragment: SummarySleepJournalFragment) {}
}
