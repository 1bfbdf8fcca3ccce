/*
 * Sets the fragment's adapter and NFC status manager by writing straight to its fields through two
 * static methods. injectMembers holds no providers and sets nothing, so these fields are filled
 * only by calling the static methods.
 */
package com.brileren.hbi.ui.deviceshub.rc.fragment;

import com.brileren.hbi.ui.deviceshub.rc.adapter.DevicesHubRetroCloudAdapter;
import com.brileren.hbi.utils.NfcStatusManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicesHubRetroCloudFragment_MembersInjector implements MembersInjector<DevicesHubRetroCloudFragment> {
  @Override
  public void injectMembers(DevicesHubRetroCloudFragment instance) {
    // No providers are held here; fields are set through the static inject methods.
  }

  public static void injectAdapter(DevicesHubRetroCloudFragment instance,
      DevicesHubRetroCloudAdapter adapter) {
    // Writes the field named devicesHubAdapter, so the adapter ends up there even though the
    // method is named injectAdapter.
    instance.devicesHubAdapter = adapter;
  }

  public static void injectNfcStatusManager(DevicesHubRetroCloudFragment instance,
      NfcStatusManager nfcStatusManager) {
    instance.nfcStatusManager = nfcStatusManager;
  }
}
