/*
 * Supplies an AppManager by delegating to the shared AppModule instance, with get() and the static
 * provideAppManager() giving the same result; a null from the module is rejected by
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.appmanagement.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class AppModule_ProvideAppManagerFactory implements Factory<AppManager> {
  /**
   * Nothing is cached here, so every get() reaches the module method again.
   */
  @Override
  public AppManager get() {
    return provideAppManager();
  }

  public static AppManager provideAppManager() {
    // The module result passes through Preconditions.checkNotNullFromProvides before the cast
    // back to AppManager.
    return (AppManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppManager());
  }

  public static final class InstanceHolder {
    public static final AppModule_ProvideAppManagerFactory INSTANCE = new AppModule_ProvideAppManagerFactory();
  }
}
