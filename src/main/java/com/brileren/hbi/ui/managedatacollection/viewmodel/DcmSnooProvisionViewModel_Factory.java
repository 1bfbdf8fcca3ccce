/*
 * Builds DcmSnooProvisionViewModel instances. get first passes a terms-update interactor and a
 * terms repository from their providers into the constructor. It then sets three shared data
 * objects through BaseViewModel's members injector and returns the view model.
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
public final class DcmSnooProvisionViewModel_Factory implements Factory<DcmSnooProvisionViewModel> {
    /**
     * Provider fields are public and start as null, so all five must be assigned before get is
     * called.
     */
    public Provider<UpdateUserAgreements> updateUserAgreementsProvider;

    public Provider<TermsAndAgreementsRepository> termsRepositoryProvider;

    public Provider<CommonData> commonDataProvider;

    public Provider<CommonDataBaby> commonDataBabyProvider;

    public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

    @Override
    public DcmSnooProvisionViewModel get() {
        // Each call to get calls each provider once, so whether the view model receives a fresh or
        // a shared object depends on how that provider is scoped.
        DcmSnooProvisionViewModel instance = newInstance(updateUserAgreementsProvider.get(), termsRepositoryProvider.get());
        // These objects are set only after construction, so the view model's constructor cannot
        // read commonData, commonDataBaby or commonDataSnooDevice.
        BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
        BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
        BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
        return instance;
    }

    /**
     * Builds the view model straight from given arguments without any providers, and skips the
     * three field injections that get performs.
     */
    public static DcmSnooProvisionViewModel newInstance(UpdateUserAgreements updateUserAgreements,
            TermsAndAgreementsRepository termsRepository) {
        return new DcmSnooProvisionViewModel(updateUserAgreements, termsRepository);
    }
}
