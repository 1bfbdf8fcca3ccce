/*
 * Builds DcmTosUpdateViewModel instances. get passes a terms-update interactor, a terms repository
 * and a consents interactor from their providers into the constructor. It then sets three shared
 * data objects through BaseViewModel's members injector and returns the view model.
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
public final class DcmTosUpdateViewModel_Factory implements Factory<DcmTosUpdateViewModel> {
    /**
     * Provider fields are public and start as null, so all six must be assigned before get is
     * called.
     */
    public Provider<UpdateUserAgreements> updateUserAgreementsProvider;

    public Provider<TermsAndAgreementsRepository> termsRepositoryProvider;

    public Provider<GetPossibleConsents> getPossibleConsentsProvider;

    public Provider<CommonData> commonDataProvider;

    public Provider<CommonDataBaby> commonDataBabyProvider;

    public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

    @Override
    public DcmTosUpdateViewModel get() {
        // Constructor arguments are taken in the order updateUserAgreements, termsRepository,
        // getPossibleConsents. Each provider is called once per get, so sharing depends on how
        // each provider is scoped.
        DcmTosUpdateViewModel instance = newInstance(updateUserAgreementsProvider.get(), termsRepositoryProvider.get(), getPossibleConsentsProvider.get());
        // These objects are set only after construction, so the view model's constructor cannot
        // read commonData, commonDataBaby or commonDataSnooDevice.
        BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
        BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
        BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
        return instance;
    }

    /**
     * Builds the view model straight from the three given arguments without providers, and skips
     * the field injections that get performs.
     */
    public static DcmTosUpdateViewModel newInstance(UpdateUserAgreements updateUserAgreements,
            TermsAndAgreementsRepository termsRepository,
            GetPossibleConsents getPossibleConsents) {
        return new DcmTosUpdateViewModel(updateUserAgreements, termsRepository, getPossibleConsents);
    }
}
