/*
 * Sets each of the three shared-data fields of a BaseViewModel after it is constructed, one static
 * setter per field. Reading a field whose setter has not run throws, because the fields are Kotlin
 * lateinit.
 */
package com.brileren.hbi;

import com.brileren.hbi.networking.model.CommonData;
import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.model.CommonDataSnooDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector {
  /**
   * Private, so the class is only used through its static setters.
   */
  private BaseViewModel_MembersInjector() {
  }

  public static void injectCommonData(BaseViewModel instance, CommonData commonData) {
    instance.commonData = commonData;
  }

  public static void injectCommonDataBaby(BaseViewModel instance, CommonDataBaby commonDataBaby) {
    instance.commonDataBaby = commonDataBaby;
  }

  public static void injectCommonDataSnooDevice(BaseViewModel instance,
      CommonDataSnooDevice commonDataSnooDevice) {
    instance.commonDataSnooDevice = commonDataSnooDevice;
  }
}
