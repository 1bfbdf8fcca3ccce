/*
 * Supplies GetCurrentStateUseCase objects by asking the RemoteCommunicationModule singleton. Both
 * get() and the static provideInstance() take that path, and InstanceHolder keeps one shared
 * factory instance.
 */
package com.brileren.hbi.commSdk.di;

import com.brileren.hbi.commSdk.usecase.remotecommunication.GetCurrentStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteCommunicationModule_ProvideGetCurrentStateUseCaseFactory implements Factory<GetCurrentStateUseCase> {
  @Override
  public GetCurrentStateUseCase get() {
    return provideInstance();
  }

  public static GetCurrentStateUseCase provideInstance() {
    // Each call asks the module again, since nothing is cached here. A null from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteCommunicationModule.INSTANCE.provideGetCurrentStateUseCase());
  }

  public static final class InstanceHolder {
    public static final RemoteCommunicationModule_ProvideGetCurrentStateUseCaseFactory INSTANCE = new RemoteCommunicationModule_ProvideGetCurrentStateUseCaseFactory();
  }
}
