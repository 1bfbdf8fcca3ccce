/*
 * Builds a SendLinkForPasswordReset from an ApiService and a ResponseProcessor. Each call to get()
 * pulls one value from each provider field and passes both to newInstance, so every call yields a
 * new instance. Code that already holds the two dependencies can call newInstance directly.
 */
package com.brileren.hbi.ui.forgotpassword;

import com.brileren.hbi.commSdk.api.ApiService;
import com.brileren.hbi.commSdk.api.ResponseProcessor;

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
public final class SendLinkForPasswordReset_Factory implements Factory<SendLinkForPasswordReset> {
  public Provider<ApiService> apiServiceProvider;

  public Provider<ResponseProcessor> responseProcessorProvider;

  @Override
  public SendLinkForPasswordReset get() {
    return newInstance(apiServiceProvider.get(), responseProcessorProvider.get());
  }

  public static SendLinkForPasswordReset newInstance(ApiService apiService,
      ResponseProcessor responseProcessor) {
    return new SendLinkForPasswordReset(apiService, responseProcessor);
  }
}
