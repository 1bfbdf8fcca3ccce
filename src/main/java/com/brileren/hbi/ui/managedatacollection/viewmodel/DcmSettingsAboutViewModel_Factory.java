/*
 * Creates DcmSettingsAboutViewModel instances for Dagger. get constructs the view model from the
 * agreement-update interactor, the terms repository and the possible-consents interactor, then
 * sets three common-data fields through BaseViewModel_MembersInjector. Every provider is queried
 * on each call, so each get returns a new view model.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository;
import com.brileren.hbi.ui.managedatacollection.interactors.GetPossibleConsents;
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DcmSettingsAboutViewModel_Factory implements Factory<DcmSettingsAboutViewModel> {
  /**
   * All six providers are public and must be assigned before get is called. The first three feed
   * the constructor, and the last three feed the inherited common-data fields.
   */
  public Provider<UpdateUserAgreements> updateUserAgreementsProvider;

  public Provider<TermsAndAgreementsRepository> termsAndAgreementsRepositoryProvider;

  /**
   * Its value is the third constructor argument, so its position in newInstance has to match the
   * constructor's parameter order.
   */
  public Provider<GetPossibleConsents> getPossibleConsentsProvider;

  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public DcmSettingsAboutViewModel get() {
    DcmSettingsAboutViewModel instance = newInstance(updateUserAgreementsProvider.get(), termsAndAgreementsRepositoryProvider.get(), getPossibleConsentsProvider.get());
    // Runs after construction because these three values are set on the finished instance rather
    // than passed to the constructor.
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  public static DcmSettingsAboutViewModel newInstance(UpdateUserAgreements updateUserAgreements,
      TermsAndAgreementsRepository termsAndAgreementsRepository,
      GetPossibleConsents getPossibleConsents) {
    return new DcmSettingsAboutViewModel(updateUserAgreements, termsAndAgreementsRepository, getPossibleConsents);
  }
}
