/*
 * Hilt entry point installed in the fragment component. The fragment's base class calls inject
 * only once, after attach, to fill the fragment's injected fields.
 */
package com.brileren.hbi.ui.deviceshub.rc.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DevicesHubRetroCloudFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DevicesHubRetroCloudFragment_GeneratedInjector {
  void inject(DevicesHubRetroCloudFragment devicesHubRetroCloudFragment);
}
