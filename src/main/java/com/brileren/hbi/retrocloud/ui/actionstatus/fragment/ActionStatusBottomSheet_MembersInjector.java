/*
 * Dagger members injector for ActionStatusBottomSheet. injectMembers does nothing, while the
 * static injectAppManager writes the given AppManager straight into the sheet's appManager field.
 */
package com.brileren.hbi.retrocloud.ui.actionstatus.fragment;

import com.brileren.hbi.appmanagement.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActionStatusBottomSheet_MembersInjector implements MembersInjector<ActionStatusBottomSheet> {
  @Override
  public void injectMembers(ActionStatusBottomSheet instance) {
  }

  public static void injectAppManager(ActionStatusBottomSheet instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
