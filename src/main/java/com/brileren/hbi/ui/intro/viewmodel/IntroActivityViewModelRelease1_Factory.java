/*
 * Builds an IntroActivityViewModelRelease1 in two stages. get reads seven providers and passes
 * their values to newInstance, which calls the constructor. It then passes the object to
 * BaseViewModel_MembersInjector, which sets the three common-data values from the last three
 * providers. Each call to get asks every provider afresh, so sharing of repositories between
 * instances depends on the provider bindings.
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
public final class IntroActivityViewModelRelease1_Factory implements Factory<IntroActivityViewModelRelease1> {
  public Provider<BabyDataRepository> babyDataRepositoryProvider;

  public Provider<SanityArticlesRepository> sanityArticlesRepositoryProvider;

  public Provider<JournalRepository> journalRepositoryProvider;

  public Provider<MaintainCacheOfUserReactions> maintainCacheOfUserReactionsProvider;

  public Provider<SettingsRepository> settingsRepositoryProvider;

  public Provider<GetTargetVersionUseCase> getTargetVersionUseCaseProvider;

  /**
   * Declared last to mirror the constructor, whose final parameter is DeviceRepository.
   */
  public Provider<DeviceRepository> deviceRepositoryProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public IntroActivityViewModelRelease1 get() {
    // Order must match newInstance: settingsRepository and getTargetVersionUseCase come before
    // deviceRepository here, unlike the Full factory.
    IntroActivityViewModelRelease1 instance = newInstance(babyDataRepositoryProvider.get(), sanityArticlesRepositoryProvider.get(), journalRepositoryProvider.get(), maintainCacheOfUserReactionsProvider.get(), settingsRepositoryProvider.get(), getTargetVersionUseCaseProvider.get(), deviceRepositoryProvider.get());
    // These setters run after construction, so the constructor runs before the common-data values
    // are set by this factory.
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the view model from values already in hand, bypassing the
   * providers and the member-injection step.
   */
  public static IntroActivityViewModelRelease1 newInstance(BabyDataRepository babyDataRepository,
      SanityArticlesRepository sanityArticlesRepository, JournalRepository journalRepository,
      MaintainCacheOfUserReactions maintainCacheOfUserReactions,
      SettingsRepository settingsRepository, GetTargetVersionUseCase getTargetVersionUseCase,
      DeviceRepository deviceRepository) {
    return new IntroActivityViewModelRelease1(babyDataRepository, sanityArticlesRepository, journalRepository, maintainCacheOfUserReactions, settingsRepository, getTargetVersionUseCase, deviceRepository);
  }
}
