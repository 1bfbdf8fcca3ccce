/*
 * Supplies TimelineCategoriesData with no inputs: get() and the static
 * provideTimelineFiltersData() both ask the shared AppModule instance, and a null result triggers
 * a NullPointerException from Preconditions.checkNotNullFromProvides.
 */
package com.brileren.hbi.di;

import com.brileren.hbi.ui.timeline.filter.TimelineCategoriesData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class AppModule_ProvideTimelineFiltersDataFactory implements Factory<TimelineCategoriesData> {
  @Override
  public TimelineCategoriesData get() {
    return provideTimelineFiltersData();
  }

  public static TimelineCategoriesData provideTimelineFiltersData() {
    // The module result goes through Preconditions.checkNotNullFromProvides and is then cast back to
    // TimelineCategoriesData.
    return (TimelineCategoriesData) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTimelineFiltersData());
  }

  /**
   * Holds one shared factory, built when this nested class is first used; the factory has no
   * fields, so one instance can serve every caller.
   */
  public static final class InstanceHolder {
    public static final AppModule_ProvideTimelineFiltersDataFactory INSTANCE = new AppModule_ProvideTimelineFiltersDataFactory();
  }
}
