package com.brileren.hbi.networking.repository

import com.brileren.hbi.db.entity.Article
import com.hbi.core.ViewState
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** Where SanityArticlesRepository keeps its articles; the local cache (InDbArticlesDataSource) is one. */
interface SanityArticlesDataSource {
    /**
     * Read once with first(). True means the cache already holds today's articles, so nothing is
     * fetched.
     */
    fun isTodayCache(): Flow<Boolean>
    fun maintenanceOfCache()
    fun addArticles(list: List<Article>): Flow<ViewState<Unit>>
    fun getArticles(startingFrom: Date, count: Int): Flow<ViewState<List<Article>>>
}
