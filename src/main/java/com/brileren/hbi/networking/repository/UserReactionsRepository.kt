/*
 * Keeps the current user's per-article reactions (likes, dislikes and bookmarks) in an in-memory
 * cache and sends reaction changes to the REST service. The fetch path calls the service, groups
 * the raw reactions by document id, and on a Success state puts the grouped list into the cache.
 * Reads can go to that cache first, or fall back to it when the service fails. Each like, dislike
 * or bookmark call first goes to the service and then, in the following mapData step, edits the
 * cached list in place and logs analytics. The cache helpers return early while the cache is
 * empty, so a fetch must fill it before changes can show up there.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.reaction.DocumentReactions
import com.brileren.hbi.networking.core.RestService
import com.brileren.hbi.networking.core.cache.HbiInMemoryCache
import com.brileren.hbi.networking.model.reaction.CurrentUserReaction
import com.brileren.hbi.networking.model.reaction.bookmark.AddBookmark
import com.brileren.hbi.networking.model.reaction.bookmark.RemoveBookmark
import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import com.brileren.hbi.networking.model.reaction.likedislike.dislike.AddDislikeReactionRequest
import com.brileren.hbi.networking.model.reaction.likedislike.dislike.RemoveDislikeReactionRequest
import com.brileren.hbi.networking.model.reaction.likedislike.like.AddLikeReactionRequest
import com.brileren.hbi.networking.model.reaction.likedislike.like.RemoveLikeReactionRequest
import com.brileren.hbi.utils.mapData
import com.brileren.hbi.utils.onErrorFlow
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class UserReactionsRepository(
    private val restService: RestService, private val responseProcessor: ResponseProcessor
) : BaseRepository() {

    /**
     * Holds one mutable list that every helper below edits in place, instead of putting a new list
     * back.
     */
    private val cache = HbiInMemoryCache<MutableList<DocumentReactions>>(120)

    private fun addLikeDislikeToCache(articleId: String, state: ArticleLikeDislikeState) {
        Logger.v(TAG, "addLikeDislikeToCache $articleId, state = $state", null, false)
        // With nothing cached there is nothing to update, and the change appears only after the
        // next fetch.
        val currentList = cache.get() ?: return

        val documentReactions = currentList.find { it.id == articleId }

        // An existing entry keeps its bookmark flag. A new entry starts with only the like/dislike
        // state set.
        if (documentReactions != null) {
            documentReactions.userLikeDislikeState = state
        } else {
            currentList.add(
                DocumentReactions(
                    id = articleId, userLikeDislikeState = state
                )
            )
        }

        Logger.v(TAG, currentList.toString(), null, false)
    }

    /**
     * Runs the uncached fetch, which fills the cache on success, and drops the list so callers
     * only get a Unit state.
     */
    fun cacheUserReactions(): Flow<ViewState<Unit>> {
        return getUserReactionsPerDocument().map {
            it.toUnitState()
        }
    }

    //make sure we move to cache if this returns success
    private fun getUserReactionsFromService(): Flow<ViewState<List<DocumentReactions>>> {
        // Because of flowOn, both the service call and the cache write run on Dispatchers.IO.
        return flow {
            Logger.v(TAG, "Get User Reactions From Service")
            emitAll(responseProcessor.process {
                restService.getUserReactions()
            }.mapData { response ->
                ViewState.success(groupReactionsByArticle(response))

            }.onEach { state ->
                if (state is ViewState.Success) {
                    // Replaces the whole cached list with a fresh mutable copy, which discards any
                    // in-place edits made since the last fetch.
                    cache.put(state.data.toMutableList())

                    Logger.v(
                        TAG, cache.get().toString(), null, false
                    )
                }

            })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * With useCache, the service fetch is only the fallback handed to cachedOrElse. Otherwise the
     * service is called first, and on error cachedOrElse gets an error flow as its fallback.
     */
    fun getUserReactionsPerDocument(useCache: Boolean = false): Flow<ViewState<List<DocumentReactions>>> {
        val res = if (useCache) {
            cache.cachedOrElse {
                getUserReactionsFromService()
            }
        } else {
            getUserReactionsFromService().onErrorFlow {
                Logger.v(
                    TAG, "getUserReactionsPerDocument getUserReactionsFromService failed with error $it"
                )
                cache.cachedOrElse {
                    ViewState.errorFlow(it)
                }
            }
        }

        // The mapData step rewraps the list in a success state, whichever branch produced it.
        return res.mapData {
            ViewState.success(it)
        }
    }


    /**
     * For example, reactions for document A (like), document A (bookmark) and document B (dislike)
     * become two entries, A then B, in the order each id first appears. Each entry gets its
     * reactions through withReactions.
     */
    private fun groupReactionsByArticle(userReactions: List<CurrentUserReaction>): List<DocumentReactions> {
        val groupedByArticle = userReactions.groupBy { it.documentId }

        return groupedByArticle.map { (articleId, reactions) ->
            DocumentReactions(
                id = articleId
            ).withReactions(reactions)
        }.toMutableList()
    }


    fun performBookmarkChange(
        articleTitle: String, articleId: String, bookmark: Boolean
    ): Flow<ViewState<Unit>> {
        // Here bookmark=true adds a bookmark and false removes it, which is the opposite sense
        // from the remove flags in the like and dislike methods.
        return flow {
            Logger.v(TAG, "performBookmarkChange bookmark = $bookmark , id =$articleId")
            emitAll(
                responseProcessor.process {
                    if (bookmark) {
                        restService.addBookmark(AddBookmark(articleId))
                    } else {
                        restService.removeBookmark(RemoveBookmark(articleId))
                    }
                }.map {
                    it.toUnitState()
                },
            )
        }.mapData {
            if (bookmark) {
                putBookmarkToCache(articleId)
                // Analytics is logged only when a bookmark is added.
                AnalyticsHbi.logArticleBookmarked(articleTitle)
            } else {
                removeBookmarkFromCache(articleId)
            }
            ViewState.success(it)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Here removeLike=true removes the like and false adds one.
     */
    fun performLikeChange(
        articleTitle: String, articleId: String, removeLike: Boolean
    ): Flow<ViewState<Unit>> {
        return flow {
            Logger.v(TAG, "performLikeChange removeLike = $removeLike , id =$articleId")
            emitAll(
                responseProcessor.process {
                    if (removeLike) {
                        restService.removeLikeForArticle(RemoveLikeReactionRequest(articleId))
                    } else {
                        restService.likeArticle(AddLikeReactionRequest(articleId))
                    }
                }.map {
                    it.toUnitState()
                },
            )
        }.mapData {
            if (removeLike) {
                // This resets the like/dislike state to NONE, whatever the state was before, so it
                // would also clear a cached DISLIKED state.
                removeLikeDislikeFromCache(articleId)
            } else {
                addLikeDislikeToCache(articleId, ArticleLikeDislikeState.LIKED)
                AnalyticsHbi.logArticleLiked(articleTitle)
            }

            ViewState.success(it)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Mirrors performLikeChange, but the added state is DISLIKED and the service calls are the
     * dislike ones.
     */
    fun performDislikeChange(
        articleTitle: String, articleId: String, removeDislike: Boolean
    ): Flow<ViewState<Unit>> {
        return flow {
            Logger.v(TAG, "performDislikeArticle removeDislike = $removeDislike , id =$articleId")
            emitAll(
                responseProcessor.process {
                    if (removeDislike) {
                        restService.removeDislikeForArticle(RemoveDislikeReactionRequest(articleId))
                    } else {
                        restService.dislikeArticle(AddDislikeReactionRequest(articleId))
                    }
                }.map {
                    it.toUnitState()
                },
            )
        }.mapData {
            if (removeDislike) {
                // Uses the same helper as like removal, because the cache keeps only one combined
                // like/dislike state per article.
                removeLikeDislikeFromCache(articleId)
            } else {
                addLikeDislikeToCache(articleId, ArticleLikeDislikeState.DISLIKED)
                AnalyticsHbi.logArticleDisliked(articleTitle)
            }

            ViewState.success(it)
        }.flowOn(Dispatchers.IO)
    }


    private fun putBookmarkToCache(articleId: String) {
        Logger.v(TAG, "putBookmarkToCache $articleId", null, false)
        val currentList = cache.get() ?: return

        // Like addLikeDislikeToCache, an existing entry keeps its like/dislike state and a new
        // entry has only the bookmark set.
        val documentReactions = currentList.find { it.id == articleId }

        if (documentReactions != null) {
            documentReactions.bookmarked = true
        } else {
            currentList.add(
                DocumentReactions(
                    id = articleId, bookmarked = true
                )
            )
        }
    }

    private fun removeBookmarkFromCache(articleId: String) {
        Logger.v(TAG, "removeBookmarkFromCache $articleId", null, false)
        val currentList = cache.get() ?: return
        val documentReactions = currentList.find { it.id == articleId }

        if (documentReactions != null) {
            documentReactions.bookmarked = false

            // An entry is dropped only when it has neither a bookmark nor a like/dislike, so the
            // list holds only articles with some reaction. For example, an entry that is
            // bookmarked and LIKED stays after this call, with bookmarked set to false.
            if (documentReactions.userLikeDislikeState == ArticleLikeDislikeState.NONE) {
                currentList.remove(documentReactions)
            }
        }

        Logger.v(TAG, currentList.toString(), null, false)
    }

    private fun removeLikeDislikeFromCache(articleId: String) {
        Logger.v(TAG, "removeLikeDislikeFromCache $articleId", null, false)
        val currentList = cache.get() ?: return
        val documentReactions = currentList.find { it.id == articleId }

        if (documentReactions != null) {
            documentReactions.userLikeDislikeState = ArticleLikeDislikeState.NONE

            // This mirrors removeBookmarkFromCache: the entry stays while it is still bookmarked.
            if (!documentReactions.bookmarked) {
                currentList.remove(documentReactions)
            }
        }

        Logger.v(TAG, currentList.toString(), null, false)
    }

}
