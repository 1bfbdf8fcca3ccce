/*
 * Dagger members injector for AuthenticationBaseFragment. injectMembers does nothing; the static
 * injectAppManager assigns the given AppManager directly to the fragment's appManager field.
 */
package com.brileren.hbi.ui;

import com.brileren.hbi.appmanagement.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthenticationBaseFragment_MembersInjector implements MembersInjector<AuthenticationBaseFragment> {
  @Override
  public void injectMembers(AuthenticationBaseFragment instance) {
  }
  public static void injectAppManager(AuthenticationBaseFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
