/*
 * Toggles an article's bookmark. It sends the negation of item.bookmarked to the repository, then
 * hands the response to applyReaction together with the bookmarked state, the new value, the
 * previous value and the error callback.
 */
package com.brileren.hbi.ui.article

import com.brileren.hbi.networking.repository.UserReactionsRepository
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.applyReaction

// Bookmark API request
class BookmarkArticle(
    private val userReactionsRepository: UserReactionsRepository
) {

    suspend fun toggleBookmark(item: TimelineArticleLeadImageItem, onErrorCallback: ErrorCallback) {
        // The previous value is read before the request, so applyReaction receives both the value
        // that was sent and the one it replaced.
        val current = item.bookmarked.value
        val newState = !current
        val response = userReactionsRepository.performBookmarkChange(
            articleTitle = item.title,
            articleId = item.id,
            newState
        )
        response.applyReaction(item.bookmarked, newState, current, onErrorCallback = onErrorCallback)
    }

}
