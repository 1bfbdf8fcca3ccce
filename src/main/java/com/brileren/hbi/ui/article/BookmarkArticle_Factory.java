/*
 * Dagger factory for BookmarkArticle. Each get() call pulls a UserReactionsRepository from
 * repositoryProvider and passes it through newInstance to the constructor, so every call builds a
 * new BookmarkArticle.
 */
package com.brileren.hbi.ui.article;

import com.brileren.hbi.networking.repository.UserReactionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkArticle_Factory implements Factory<BookmarkArticle> {
  // Assigned directly by the generated component
  public Provider<UserReactionsRepository> repositoryProvider;

  @Override
  public BookmarkArticle get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static builder that needs no provider, for callers that already hold a repository.
   */
  public static BookmarkArticle newInstance(UserReactionsRepository repository) {
    return new BookmarkArticle(repository);
  }
}
