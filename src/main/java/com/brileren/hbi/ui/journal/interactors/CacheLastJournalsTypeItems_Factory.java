/*
 * Creates a CacheLastJournalsTypeItems from a single JournalRepository: get asks
 * journalRepositoryProvider for a repository on each call and passes it to newInstance, which
 * calls the constructor, with no member injection afterwards.
 */
package com.brileren.hbi.ui.journal.interactors;

import com.brileren.hbi.networking.repository.JournalRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheLastJournalsTypeItems_Factory implements Factory<CacheLastJournalsTypeItems> {
  public Provider<JournalRepository> journalRepositoryProvider;

  @Override
  public CacheLastJournalsTypeItems get() {
    return newInstance(journalRepositoryProvider.get());
  }

  /**
   * Lets callers construct the object from a repository they already hold, without going through
   * the provider.
   */
  public static CacheLastJournalsTypeItems newInstance(JournalRepository journalRepository) {
    return new CacheLastJournalsTypeItems(journalRepository);
  }
}
