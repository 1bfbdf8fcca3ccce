/*
 * Supplies GetHistoryUseCase objects by asking the RemoteCommunicationModule singleton. get() and
 * the static provideInstance() share that path, and InstanceHolder keeps one shared factory.
 */
package com.brileren.hbi.commSdk.di;

import com.brileren.hbi.commSdk.usecase.remotecommunication.GetHistoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteCommunicationModule_ProvideGetHistoryUseCaseFactory implements Factory<GetHistoryUseCase> {
  @Override
  public GetHistoryUseCase get() {
    return provideInstance();
  }

  public static GetHistoryUseCase provideInstance() {
    // Nothing is cached here, so every call reaches the module. A null result throws
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RemoteCommunicationModule.INSTANCE.provideGetHistoryUseCase());
  }

  public static final class InstanceHolder {
    public static final RemoteCommunicationModule_ProvideGetHistoryUseCaseFactory INSTANCE = new RemoteCommunicationModule_ProvideGetHistoryUseCaseFactory();
  }
}
