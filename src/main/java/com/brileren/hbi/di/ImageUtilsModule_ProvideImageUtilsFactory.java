/*
 * Supplies ImageUtils from the shared ImageUtilsModule, with no dependencies; get() forwards to
 * the static provideImageUtils(), so both entry points apply the same null check and module call.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class ImageUtilsModule_ProvideImageUtilsFactory implements Factory<ImageUtils> {
  @Override
  public ImageUtils get() {
    return provideImageUtils();
  }

  public static ImageUtils provideImageUtils() {
    // The module result goes through Preconditions.checkNotNullFromProvides and is then cast back to ImageUtils.
    return (ImageUtils) Preconditions.checkNotNullFromProvides(ImageUtilsModule.INSTANCE.provideImageUtils());
  }

  /**
   * A single factory instance, created on first access of this nested class, that all callers can
   * share because the factory holds no state.
   */
  public static final class InstanceHolder {
    public static final ImageUtilsModule_ProvideImageUtilsFactory INSTANCE = new ImageUtilsModule_ProvideImageUtilsFactory();
  }
}
