/*
 * Loads the whole article list with the user's reactions, picks out one article by id and its
 * related articles, and publishes the result as a ViewState. load sets leadImage, related and
 * visibilityFlow before state, so a collector reacting to Success already finds the others filled.
 * react maps the bar's actions to the bookmark, like and dislike use cases. Each runs in the
 * view-model scope with the caller's error callback.
 */
package com.brileren.hbi.ui.article.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.networking.core.error.InternalAppError
import com.brileren.hbi.networking.repository.SanityArticlesRepository
import com.brileren.hbi.ui.article.BookmarkArticle
import com.brileren.hbi.ui.article.DislikeArticle
import com.brileren.hbi.ui.article.LikeArticle
import com.brileren.hbi.ui.main.MainActivityViewModel.ArticleAction
import com.brileren.hbi.ui.timeline.GetArticlesWithUserReactions
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The article screen's state: the article (its lead-image item, which the bar's bookmark shows),
 * the related articles (same category) and the bar title's visibility, which shows once the
 * article is there. Articles come through the Sanity articles repository and its cache.
 */
class ArticleFragmentViewModel(
    private val sanityArticlesRepository: SanityArticlesRepository,
    private val getArticlesWithUserReactions: GetArticlesWithUserReactions,
    private val bookmarkArticle: BookmarkArticle,
    private val likeArticle: LikeArticle,
    private val dislikeArticle: DislikeArticle
) : BaseViewModel() {
    var leadImage: TimelineArticleLeadImageItem? = null
        private set
    val visibilityFlow = MutableStateFlow(View.GONE)
    /**
     * Starts as loading. load replaces it with success or error, and leaves it unchanged on later
     * Loading emissions.
     */
    val state = MutableStateFlow<ViewState<TimelineArticleLeadImageItem>>(ViewState.loading())
    var related: List<TimelineArticleLeadImageItem> = emptyList()
        private set

    fun load(articleId: String) {
        viewModelScope.launch {
            // Reactions are fetched without the cache, so the like and dislike state is current.
            // Each Success from the flow repeats the search below.
            getArticlesWithUserReactions.articlesWithUserReactions(sanityArticlesRepository.getArticles(), useUserReactionsCache = false)
                .collect { loaded ->
                    when (loaded) {
                        is ViewState.Success -> {
                            // Only lead-image items count, both for the lookup and for related.
                            val articles = loaded.data.first.articles.filterIsInstance<TimelineArticleLeadImageItem>()
                            val article = articles.firstOrNull { it.id == articleId }
                            if (article == null) {
                                // An id not in the list becomes an error state; leadImage keeps
                                // its previous value.
                                state.value = ViewState.error(InternalAppError.InternalError("No article $articleId"))
                            } else {
                                leadImage = article
                                // Keeps the same category and leaves the article itself out by
                                // identity. With A and B in category 1 and C in category 2,
                                // loading A gives related [B].
                                related = articles.filter { it !== article && it.categoryId == article.categoryId }
                                visibilityFlow.value = View.VISIBLE
                                state.value = ViewState.success(article)
                            }
                        }
                        is ViewState.Error -> state.value = loaded
                        is ViewState.Loading -> Unit
                    }
                }
        }
    }

    /** Performs the bar's reaction [action] on [item]. */
    fun react(item: TimelineArticleLeadImageItem, action: ArticleAction, callback: ErrorCallback) {
        viewModelScope.launch {
            when (action) {
                ArticleAction.BOOKMARK -> bookmarkArticle.toggleBookmark(item, callback)
                ArticleAction.LIKE -> likeArticle.toggleLike(item, callback)
                ArticleAction.DISLIKE -> dislikeArticle.toggleDislike(item, callback)
                // Back is handled by the fragment, which navigates up, so it does nothing here.
                ArticleAction.BACK -> Unit
            }
        }
    }

    /**
     * Shaped as (item, callback) so the related list's adapter can take it as a function
     * reference.
     */
    fun toggleBookmark(item: TimelineArticleLeadImageItem, callback: ErrorCallback) = react(item, ArticleAction.BOOKMARK, callback)
}
