/*
 * Dagger's field injector for BaseRepository. Its static methods set the two lateinit fields, and
 * they must run before a repository reads either field.
 */
package com.brileren.hbi.networking.repository;

import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseRepository_MembersInjector {
  /**
   * Private, so only the static methods are used.
   */
  private BaseRepository_MembersInjector() {
  }

  public static void injectCommonData(BaseRepository instance, CommonData commonData) {
    instance.commonData = commonData;
  }

  public static void injectCommonDataBaby(BaseRepository instance, CommonDataBaby commonDataBaby) {
    instance.commonDataBaby = commonDataBaby;
  }
}
