/*
 * Creates an InAppReviewFeedbackViewModel around a ReviewFeedbackUseCase. get() asks
 * reviewFeedbackUseCaseProvider for the use case at call time and hands it to newInstance, which
 * runs the constructor. Nothing is cached, so each get() returns a new view model.
 */
package com.brileren.hbi.ui.inappreview;

import com.brileren.hbi.commSdk.usecase.common.api.ReviewFeedbackUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewFeedbackViewModel_Factory implements Factory<InAppReviewFeedbackViewModel> {
  public Provider<ReviewFeedbackUseCase> reviewFeedbackUseCaseProvider;

  @Override
  public InAppReviewFeedbackViewModel get() {
    return newInstance(reviewFeedbackUseCaseProvider.get());
  }

  public static InAppReviewFeedbackViewModel newInstance(
      ReviewFeedbackUseCase reviewFeedbackUseCase) {
    return new InAppReviewFeedbackViewModel(reviewFeedbackUseCase);
  }
}
