/*
 * Creates DcmScaleHistoryViewModel instances for Dagger. get builds the view model from the
 * agreement-update interactor and the terms repository, then sets three common-data fields through
 * BaseViewModel_MembersInjector. Every provider is queried on each call, so each get returns a new
 * view model.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository;
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DcmScaleHistoryViewModel_Factory implements Factory<DcmScaleHistoryViewModel> {
  /**
   * All five providers are public and must be assigned before get is called. The first two feed
   * the constructor, and the last three feed the inherited common-data fields.
   */
  public Provider<UpdateUserAgreements> updateUserAgreementsProvider;

  public Provider<TermsAndAgreementsRepository> termsAndAgreementsRepositoryProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public DcmScaleHistoryViewModel get() {
    DcmScaleHistoryViewModel instance = newInstance(updateUserAgreementsProvider.get(), termsAndAgreementsRepositoryProvider.get());
    // Runs after construction because these three values are set on the finished instance rather
    // than passed to the constructor.
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  public static DcmScaleHistoryViewModel newInstance(UpdateUserAgreements updateUserAgreements,
      TermsAndAgreementsRepository termsAndAgreementsRepository) {
    return new DcmScaleHistoryViewModel(updateUserAgreements, termsAndAgreementsRepository);
  }
}
