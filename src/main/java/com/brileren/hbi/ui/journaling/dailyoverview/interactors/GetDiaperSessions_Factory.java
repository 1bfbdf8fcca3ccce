/*
 * Creates GetDiaperSessions from a JournalRepository and the CommonDataBaby value. get() resolves
 * both providers and passes them to newInstance, which calls the constructor.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.interactors;

import com.brileren.hbi.networking.model.CommonDataBaby;
import com.brileren.hbi.networking.repository.JournalRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDiaperSessions_Factory implements Factory<GetDiaperSessions> {
  public Provider<JournalRepository> repositoryProvider;

  public Provider<CommonDataBaby> babyProvider;

  @Override
  public GetDiaperSessions get() {
    // Nothing is cached here, so each call builds a new GetDiaperSessions from whatever the two
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), babyProvider.get());
  }

  public static GetDiaperSessions newInstance(JournalRepository repository, CommonDataBaby baby) {
    return new GetDiaperSessions(repository, baby);
  }
}
