/*
 * Creates GetArticlesWithUserReactions objects by passing a user reactions repository into the
 * constructor. get reads the repository from the public provider field on every call, while the
 * static newInstance builds one directly from a given repository.
 */
package com.brileren.hbi.ui.timeline;

import com.brileren.hbi.networking.repository.UserReactionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetArticlesWithUserReactions_Factory implements Factory<GetArticlesWithUserReactions> {
    /**
     * Starts as null, so it must be assigned before get is called.
     */
    public Provider<UserReactionsRepository> userReactionsRepositoryProvider;

    @Override
    public GetArticlesWithUserReactions get() {
        return newInstance(userReactionsRepositoryProvider.get());
    }

    public static GetArticlesWithUserReactions newInstance(
            UserReactionsRepository userReactionsRepository) {
        return new GetArticlesWithUserReactions(userReactionsRepository);
    }
}
