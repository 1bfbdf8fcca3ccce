/*
 * Builds the device hub view model from twelve remote communication, session and token
 * collaborators, then fills three common data fields declared on the base view model. get() calls
 * every provider once per call and passes the results by position to newInstance, which passes
 * them on unchanged to the constructor. All fifteen provider fields must be assigned before get()
 * runs. None of them is checked, so an unset field ends in a NullPointerException as soon as it is
 * dereferenced.
 */
package com.brileren.hbi.ui.deviceshub.viewmodel;

import com.brileren.hbi.BaseViewModel_MembersInjector;
import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource;
import com.brileren.hbi.commSdk.snoo.network.SnooTokenManager;
import com.brileren.hbi.commSdk.usecase.remotecommunication.GetHistoryUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.InitRemoteCommunicationUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.PublishMessageUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.ReconnectToRemoteCommunicationUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.SubscribeToChannelUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.SubscribeToForbiddenMessageUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.SubscribeToNoNetworkMessageUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.UnsubscribeToChannelUseCase;
import com.brileren.hbi.commSdk.usecase.remotecommunication.UpdateTokenRemoteCommunicationUseCase;
import com.brileren.hbi.commSdk.usecase.snoo.SnooGetLastSessionDeviceUseCase;
import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnooDeviceHubViewModel_Factory implements Factory<SnooDeviceHubViewModel> {
  // The providers from here through the reconnect use case feed constructor arguments. The last
  // three feed base class fields after construction.
  public Provider<InitRemoteCommunicationUseCase> initRemoteCommunicationUseCaseProvider;

  public Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  public Provider<PublishMessageUseCase> publishMessageUseCaseProvider;

  public Provider<SubscribeToChannelUseCase> subscribeToChannelUseCaseProvider;

  public Provider<RemoteCommunicationDataSource> remoteCommunicationDataSourceProvider;

  public Provider<SnooGetLastSessionDeviceUseCase> snooGetLastSessionDeviceUseCaseProvider;

  public Provider<UpdateTokenRemoteCommunicationUseCase> updateTokenRemoteCommunicationUseCaseProvider;

  public Provider<SnooTokenManager> snooTokenManagerProvider;

  public Provider<SubscribeToForbiddenMessageUseCase> subscribeToForbiddenMessageUseCaseProvider;

  public Provider<UnsubscribeToChannelUseCase> unsubscribeToChannelUseCaseProvider;

  public Provider<SubscribeToNoNetworkMessageUseCase> subscribeToNoNetworkMessageUseCaseProvider;

  public Provider<ReconnectToRemoteCommunicationUseCase> reconnectToRemoteCommunicationUseCaseProvider;

  // Common data providers. They are read only after the instance exists, and are passed through
  // the base view model's member injector.
  public Provider<CommonData> commonDataProvider;

  public Provider<CommonDataBaby> commonDataBabyProvider;

  public Provider<CommonDataSnooDevice> commonDataSnooDeviceProvider;

  @Override
  public SnooDeviceHubViewModel get() {
    // All twelve providers are called here on every get(), so a provider that creates new objects
    // gives each view model its own. The argument order must match the newInstance parameter list
    // exactly.
    SnooDeviceHubViewModel instance = newInstance(initRemoteCommunicationUseCaseProvider.get(), getHistoryUseCaseProvider.get(), publishMessageUseCaseProvider.get(), subscribeToChannelUseCaseProvider.get(), remoteCommunicationDataSourceProvider.get(), snooGetLastSessionDeviceUseCaseProvider.get(), updateTokenRemoteCommunicationUseCaseProvider.get(), snooTokenManagerProvider.get(), subscribeToForbiddenMessageUseCaseProvider.get(), unsubscribeToChannelUseCaseProvider.get(), subscribeToNoNetworkMessageUseCaseProvider.get(), reconnectToRemoteCommunicationUseCaseProvider.get());
    // These run after construction because they set fields on the finished instance rather than
    // passing constructor arguments.
    BaseViewModel_MembersInjector.injectCommonData(instance, commonDataProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataBaby(instance, commonDataBabyProvider.get());
    BaseViewModel_MembersInjector.injectCommonDataSnooDevice(instance, commonDataSnooDeviceProvider.get());
    return instance;
  }

  // Static, so a view model can be built from explicit arguments without any providers. get() uses
  // it the same way after reading its providers.
  public static SnooDeviceHubViewModel newInstance(
      InitRemoteCommunicationUseCase initRemoteCommunicationUseCase,
      GetHistoryUseCase getHistoryUseCase, PublishMessageUseCase publishMessageUseCase,
      SubscribeToChannelUseCase subscribeToChannelUseCase,
      RemoteCommunicationDataSource remoteCommunicationDataSource,
      SnooGetLastSessionDeviceUseCase snooGetLastSessionDeviceUseCase,
      UpdateTokenRemoteCommunicationUseCase updateTokenRemoteCommunicationUseCase,
      SnooTokenManager snooTokenManager,
      SubscribeToForbiddenMessageUseCase subscribeToForbiddenMessageUseCase,
      UnsubscribeToChannelUseCase unsubscribeToChannelUseCase,
      SubscribeToNoNetworkMessageUseCase subscribeToNoNetworkMessageUseCase,
      ReconnectToRemoteCommunicationUseCase reconnectToRemoteCommunicationUseCase) {
    // Passes the twelve arguments in the order they were received, which must match the
    // constructor's parameter order.
    return new SnooDeviceHubViewModel(initRemoteCommunicationUseCase, getHistoryUseCase, publishMessageUseCase, subscribeToChannelUseCase, remoteCommunicationDataSource, snooGetLastSessionDeviceUseCase, updateTokenRemoteCommunicationUseCase, snooTokenManager, subscribeToForbiddenMessageUseCase, unsubscribeToChannelUseCase, subscribeToNoNetworkMessageUseCase, reconnectToRemoteCommunicationUseCase);
  }
}
