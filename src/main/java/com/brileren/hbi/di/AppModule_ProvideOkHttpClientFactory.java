/*
 * Supplies an OkHttpClient: get() reads the Application and the HostSelectionInterceptor from its
 * two provider fields and passes them to the static provideOkHttpClient, which asks the shared
 * AppModule to build the client and throws NullPointerException if that yields null.
 */
package com.brileren.hbi.di;

import android.app.Application;

import com.brileren.hbi.commSdk.api.interceptor.HostSelectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public Provider<Application> applicationProvider;

  public Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  /**
   * Both providers are read on every call, so each call asks the module for a client again.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(applicationProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(Application application,
      HostSelectionInterceptor hostSelectionInterceptor) {
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(application, hostSelectionInterceptor));
  }
}
