/*
 * Builds an AddSleepJournalFragmentViewModel in two steps. The constructor takes only the
 * JournalRepository, and then BaseViewModel_MembersInjector sets the common, baby and Snoo device
 * data on the base view model. The instance is returned only after all three are written.
 */
package com.brileren.hbi.ui.journaling.sleep.viewmodel;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;
import com.brileren.hbi.networking.repository.JournalRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddSleepJournalFragmentViewModel_Factory implements Factory<AddSleepJournalFragmentViewModel> {
  public Provider<JournalRepository> repositoryProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public AddSleepJournalFragmentViewModel get() {
    // newInstance alone does not write those three fields, so code that calls it directly must set
    // them itself.
    AddSleepJournalFragmentViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  public static AddSleepJournalFragmentViewModel newInstance(JournalRepository repository) {
    return new AddSleepJournalFragmentViewModel(repository);
  }
}
