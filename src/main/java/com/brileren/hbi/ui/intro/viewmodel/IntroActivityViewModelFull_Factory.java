/*
 * Builds an IntroActivityViewModelFull in two stages. get pulls one value from each of seven
 * providers and passes them, in a fixed order, to newInstance, which calls the constructor. It
 * then hands the finished object to BaseViewModel_MembersInjector, which sets CommonData,
 * CommonDataBaby and CommonDataSnooDevice from the three remaining providers. Each call to get
 * asks every provider again, so whether two view models share a repository depends on how that
 * provider is bound.
 */
package com.brileren.hbi.ui.intro.viewmodel;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.commSdk.usecase.common.api.GetTargetVersionUseCase;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;
import com.brileren.hbi.networking.repository.BabyDataRepository;
import com.brileren.hbi.networking.repository.DeviceRepository;
import com.brileren.hbi.networking.repository.JournalRepository;
import com.brileren.hbi.networking.repository.SanityArticlesRepository;
import com.brileren.hbi.networking.repository.SettingsRepository;
import com.brileren.hbi.ui.timeline.MaintainCacheOfUserReactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroActivityViewModelFull_Factory implements Factory<IntroActivityViewModelFull> {
  public Provider<BabyDataRepository> babyDataRepositoryProvider;

  public Provider<SanityArticlesRepository> sanityArticlesRepositoryProvider;

  public Provider<JournalRepository> journalRepositoryProvider;

  public Provider<MaintainCacheOfUserReactions> maintainCacheOfUserReactionsProvider;

  public Provider<DeviceRepository> deviceRepositoryProvider;

  public Provider<SettingsRepository> settingsRepositoryProvider;

  public Provider<GetTargetVersionUseCase> getTargetVersionUseCaseProvider;

  /**
   * The last three providers feed member injection only and never reach the constructor.
   */
  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public IntroActivityViewModelFull get() {
    // Argument order must match newInstance's parameter list exactly: deviceRepository is fifth
    // here, before settingsRepository, unlike the Release1 factory, where it is last.
    IntroActivityViewModelFull instance = newInstance(babyDataRepositoryProvider.get(), sanityArticlesRepositoryProvider.get(), journalRepositoryProvider.get(), maintainCacheOfUserReactionsProvider.get(), deviceRepositoryProvider.get(), settingsRepositoryProvider.get(), getTargetVersionUseCaseProvider.get());
    // Member injection runs only after the constructor returns, so the constructor runs before any
    // of these three values are set by this factory.
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  /**
   * Being static, this lets callers build the view model from values they already hold, skipping
   * both the providers and the member injection that get performs.
   */
  public static IntroActivityViewModelFull newInstance(BabyDataRepository babyDataRepository,
      SanityArticlesRepository sanityArticlesRepository, JournalRepository journalRepository,
      MaintainCacheOfUserReactions maintainCacheOfUserReactions,
      DeviceRepository deviceRepository, SettingsRepository settingsRepository,
      GetTargetVersionUseCase getTargetVersionUseCase) {
    return new IntroActivityViewModelFull(babyDataRepository, sanityArticlesRepository, journalRepository, maintainCacheOfUserReactions, deviceRepository, settingsRepository, getTargetVersionUseCase);
  }
}
