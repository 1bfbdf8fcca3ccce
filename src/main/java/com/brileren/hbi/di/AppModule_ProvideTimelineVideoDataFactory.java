/*
 * Supplies TimelineVideoData from the shared AppModule instance with no dependencies; get() only
 * forwards to the static method, so both paths run the same null check and return whatever the
 * module builds.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.ui.timeline.video.TimelineVideoData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class AppModule_ProvideTimelineVideoDataFactory implements Factory<TimelineVideoData> {
  @Override
  public TimelineVideoData get() {
    return provideTimelineVideoData();
  }

  public static TimelineVideoData provideTimelineVideoData() {
    // The module result goes through Preconditions.checkNotNullFromProvides and is then cast back to TimelineVideoData.
    return (TimelineVideoData) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTimelineVideoData());
  }

  /**
   * Lazily created single factory; since the factory keeps no state, sharing it has no effect on
   * what get() returns.
   */
  public static final class InstanceHolder {
    public static final AppModule_ProvideTimelineVideoDataFactory INSTANCE = new AppModule_ProvideTimelineVideoDataFactory();
  }
}
