/*
 * Exposes the key string from InAppReviewFeedbackViewModel_HiltModules.KeyModule as a
 * Factory<String>. get() delegates to provide(), which calls getKey() and passes the result
 * through checkNotNullFromProvides, so a null key fails at once. InstanceHolder keeps one shared
 * factory, which works because the factory holds no state.
 */
package com.brileren.hbi.ui.inappreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InAppReviewFeedbackViewModel_HiltModules.KeyModule.getKey());
  }

  public static final class InstanceHolder {
    public static final InAppReviewFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppReviewFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
