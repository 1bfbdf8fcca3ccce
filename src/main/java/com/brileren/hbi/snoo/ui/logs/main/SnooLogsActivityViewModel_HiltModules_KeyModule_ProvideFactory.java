/*
 * Dagger factory for KeyModule's string. get() and the static provide() both return
 * KeyModule.provide() after a non-null check. The factory holds no state, so InstanceHolder keeps
 * a single shared instance.
 */
package com.brileren.hbi.snoo.ui.logs.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SnooLogsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(SnooLogsActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final SnooLogsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnooLogsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
