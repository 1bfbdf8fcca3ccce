/*
 * Joins a flow of article view states with the user's per-document reactions from the repository,
 * producing one view state that holds a timeline result and the optional integer carried alongside
 * the articles. Articles are copied, or transformed, into a local list only while that list is
 * empty, and the list is reused for every later combination. When reactions succeed they are
 * applied to the articles. When reactions fail, the articles are still returned with the error
 * attached. A loading state on either side gives loading, an articles error is passed on, and any
 * upstream exception is logged and emitted as an internal error.
 */
package com.brileren.hbi.ui.timeline

import com.brileren.hbi.commSdk.reaction.DocumentReactions
import com.brileren.hbi.networking.core.error.InternalAppError
import com.brileren.hbi.networking.repository.UserReactionsRepository
import com.brileren.hbi.ui.timeline.item.TimelineArticlesResult
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem
import com.brileren.hbi.utils.SanityUtils
import com.hbi.core.TagInterface
import com.hbi.core.ViewState
import com.hbi.core.logger.LogEntryHelper
import com.hbi.core.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class GetArticlesWithUserReactions(
    private val reactionsRepository: UserReactionsRepository
) : TagInterface {
    /**
     * The Int? in the pair is passed through from the latest articles emission unchanged, and
     * useUserReactionsCache is forwarded as is to the repository call.
     */
    fun articlesWithUserReactions(
        getSanityArticlesFlow: Flow<ViewState<Pair<List<TimelineBaseItem>, Int?>>>,
        transformArticles: ((Pair<List<TimelineBaseItem>, Int?>) -> ArrayList<TimelineBaseItem>)? = null,
        useUserReactionsCache: Boolean
    ): Flow<ViewState<Pair<TimelineArticlesResult, Int?>>> {
        // Filled from the first successful articles emission and reused afterwards
        var articles: ArrayList<TimelineBaseItem> = arrayListOf()
        // combine emits nothing until both flows have emitted once, then re-runs the lambda with
        // the latest pair whenever either flow emits.
        return getSanityArticlesFlow.combine(
            reactionsRepository.getUserReactionsPerDocument(
                useUserReactionsCache
            )
        ) { articlesState, reactionsState: ViewState<List<DocumentReactions>> ->
            Logger.d(
                TAG,
                "loadArticlesAndUserReactions articles = ${
                    when (articlesState) {
                        is ViewState.Success -> "success"
                        is ViewState.Error -> "error"
                        is ViewState.Loading -> "loading"
                    }
                } , reactions = ${
                    when (reactionsState) {
                        is ViewState.Success -> "success"
                        is ViewState.Error -> "error"
                        is ViewState.Loading -> "loading"
                    }
                }"
            )

            when (articlesState) {
                is ViewState.Success -> {
                    // A later successful emission with different items is ignored while the list
                    // holds data. For example, after a first success with 10 items, a second
                    // success with 12 still yields the 10, but its integer is used.
                    if (articles.isEmpty()) {
                        if (transformArticles != null) {
                            // The transform gets the whole pair and its result replaces the list.
                            // If it returns an empty list, the next success fills the list again.
                            articles = transformArticles(articlesState.data)
                        } else {
                            articles.addAll(articlesState.data.first)
                        }
                    }

                    when (reactionsState) {
                        is ViewState.Success -> {
                            // Reactions are applied to the cached list on every emission, so a
                            // fresh reactions emission updates the result without reloading
                            // articles.
                            ViewState.success(
                                Pair(
                                    TimelineArticlesResult(
                                        SanityUtils.applyUserReactions(
                                            articles,
                                            reactionsState.data
                                        )
                                    ), articlesState.data.second
                                )
                            )
                        }

                        is ViewState.Error -> {
                            // A reactions failure still counts as success so the articles stay
                            // visible, with the error kept inside the result.
                            ViewState.success(
                                Pair(
                                    TimelineArticlesResult(
                                        articles,
                                        reactionsState.error
                                    ), articlesState.data.second
                                )
                            )
                        }

                        is ViewState.Loading -> {
                            // Cached articles are held back until reactions stop loading.
                            ViewState.loading()
                        }
                    }
                }

                is ViewState.Error -> {
                    ViewState.error(articlesState.error)
                }

                is ViewState.Loading -> {
                    ViewState.loading()
                }
            }
        }.catch { e ->
            Logger.e(
                TAG,
                "GetArticlesWithUserReactions failed with exception",
                logEntry = LogEntryHelper().withException(e)
            )
            // catch only handles exceptions from upstream and the combine lambda, and the flow
            // completes after this error is emitted.
            emit(
                ViewState.error(
                    InternalAppError.InternalExceptionError(e)
                )
            )
        }
    }
}
