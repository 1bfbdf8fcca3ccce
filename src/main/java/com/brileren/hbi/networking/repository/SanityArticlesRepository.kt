/*
 * Builds the timeline's article list from a local data source, refilling that source from the
 * backend when it reports its contents are not today's. getArticles asks isTodayCache; if stale,
 * fetchArticles loads the list of Sanity queries, runs each through restServiceSanity wrapped by
 * responseProcessor, and turns every non-null feed item into an Article. The batch is stored after
 * maintenanceOfCache, and then everything the source holds is streamed out as timeline items. The
 * three lateinit fields must be set before a stale-cache getArticles runs, or the first access
 * throws UninitializedPropertyAccessException.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.db.entity.Article
import com.brileren.hbi.networking.core.RestServiceSanity
import com.brileren.hbi.networking.model.sanity.feed.FeedItem
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.utils.mapData
import com.hbi.core.Either
import com.hbi.core.ViewState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Repository of the Sanity articles, kept through its data source (the day's local cache). */
class SanityArticlesRepository @Inject constructor(
    val sanityArticlesDataSource: SanityArticlesDataSource
) : BaseRepository() {

    // Where the articles are fetched from when the cache is not today's; set by the components
    // (the factory takes only the data source).
    lateinit var sanityQueriesRepository: SanityQueriesRepository
    /**
     * Used only in fetchArticles, once for each query returned by sanityQueriesRepository.
     */
    lateinit var restServiceSanity: RestServiceSanity
    /**
     * Turns each REST call into an Either; the first Error stops the whole fetch.
     */
    lateinit var responseProcessor: ResponseProcessor

    /**
     * The timeline's articles, oldest day first: today's cache, or else the results of the
     * backend's Sanity queries, stored in the cache first (older days are dropped from it).
     */
    fun getArticles(): Flow<ViewState<Pair<List<TimelineBaseItem>, Int?>>> = flow {
        // Only the first emitted value is used; when the cache is today's, the network is not
        // touched at all.
        if (!sanityArticlesDataSource.isTodayCache().first()) {
            val fetched = fetchArticles()
            // A failed fetch emits one error and ends the flow without touching the cache, so the
            // old contents are neither cleared nor shown.
            if (fetched is Either.Error) {
                emit(ViewState.error(fetched.error))
                return@flow
            }
            // Maintenance runs only after a successful fetch, so a network failure leaves the
            // previous cache in place.
            sanityArticlesDataSource.maintenanceOfCache()
            // The Error case returned above, so the fetch result is a Value here; the first
            // emission of addArticles is taken as the store's outcome.
            val stored = sanityArticlesDataSource.addArticles((fetched as Either.Value).value).first()
            // If storing fails, the error is emitted and the source is not read.
            if (stored is ViewState.Error) {
                emit(ViewState.error(stored.error))
                return@flow
            }
        }
        // Date(0) with Int.MAX_VALUE asks for every stored article from the epoch on with no count
        // limit; the Int? half of the pair is always null here.
        emitAll(sanityArticlesDataSource.getArticles(Date(0), Int.MAX_VALUE).mapData { articles ->
            ViewState.success(Pair(articles.map { it.toTimelineItem() }, null))
        })
    }.flowOn(Dispatchers.IO)

    private suspend fun fetchArticles(): Either<com.hbi.core.HbiError, List<Article>> {
        // Skips Loading states and waits for the first Success or Error of the queries request.
        val queries = sanityQueriesRepository.performGetSanityQueries().first { it !is ViewState.Loading }
        if (queries is ViewState.Error) return Either.Error(queries.error)
        // Start of the current day, stamped on every fetched article as its timestamp and as its
        // articleDate when it has no start date.
        val today = SleepDateUtils.startOfDay(Date())
        val articles = arrayListOf<Article>()
        (queries as ViewState.Success).data.queries.forEach { query ->
            when (val answer = responseProcessor.processResponse { restServiceSanity.getArticles(query.query) }) {
                is Either.Error -> return answer
                is Either.Value -> answer.value.result.filterNotNull().forEach { articles += it.toArticle(today) }
            }
        }
        // Articles of all queries joined in query order; an empty query list yields an empty list.
        return Either.Value(articles)
    }

    /**
     * A present startDate is parsed as year-month-day text with Locale.US, and text that does not
     * parse makes parse throw ParseException; other missing fields become empty strings and
     * missing content becomes "[]".
     */
    private fun FeedItem.toArticle(today: Date) = Article(
        articleId = id.orEmpty(), audioPlaybackId = "", audioUrl = "", authorName = "", authorImageRef = "",
        babyAge = 0, color = "", endDate = null,
        startDate = startDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) },
        articleImageRef = imageUrl.orEmpty(), priority = 0, title = title.orEmpty(), type = type.orEmpty(),
        titleVisibility = true, text = text.orEmpty(), categoryId = category?.id.orEmpty(),
        categoryTitle = category?.title.orEmpty(), legalNoticeText = "", legalNoticeTitle = "",
        content = content?.toString() ?: "[]",
        articleDate = startDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) } ?: today,
        timestamp = today
    )

    /**
     * The article's text becomes the item's subtitle, and its content JSON is passed as json.
     */
    private fun Article.toTimelineItem() = TimelineArticleLeadImageItem(
        id = articleId, title = title, category = categoryTitle, subtitle = text, imageUrl = articleImageRef,
        categoryId = categoryId, json = content
    )
}
