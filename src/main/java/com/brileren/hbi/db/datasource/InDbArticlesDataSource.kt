/*
 * Serves the article cache from Room through ArticleDao. Reads and writes are exposed as Flows
 * that log any exception and emit a fallback value instead of rethrowing. The cache counts as
 * fresh when its earliest stored timestamp is the start of today. maintenanceOfCache removes
 * articles older than that point. getArticles pages by dates: it asks the DAO for up to count
 * dates from a starting point, then loads every article between the first and last of them.
 */
package com.brileren.hbi.db.datasource

import android.annotation.SuppressLint
import com.brileren.hbi.db.error.DbErrorType
import com.hbi.core.ViewState
import com.brileren.hbi.db.dao.ArticleDao
import com.brileren.hbi.db.dao.ArticleMapping
import com.brileren.hbi.db.entity.Article
import com.brileren.hbi.db.error.DbError
import com.brileren.hbi.networking.repository.SanityArticlesDataSource
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.TagInterface
import com.hbi.core.logger.LogEntryHelper
import com.hbi.core.logger.LogTag
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class InDbArticlesDataSource(private val articlesDao: ArticleDao) : TagInterface,
  ArticleMapping, SanityArticlesDataSource {

  override fun isTodayCache(): Flow<Boolean> {
    return flow<Boolean> {
      val firstArticlesTimestamp: Date? = articlesDao.getFirstArticlesTimestamp()
      LogTag.debug(
        TAG,
        "IsTodayCache firstArticlesTimestamp = $firstArticlesTimestamp")
      // Exact equality with midnight of today is required; a null from an empty table, or any
      // other timestamp, gives false.
      val isToday: Boolean = (firstArticlesTimestamp == SleepDateUtils.startOfDay(Date()))
      emit(isToday)
    }.catch { throwable ->
      LogTag.error(
        TAG, "is today cache failed with exception",
        attributes = LogEntryHelper().withException(throwable))
      // A DAO failure is reported as a stale cache rather than as an error.
      emit(false)
    }
  }

  override fun maintenanceOfCache() {
    // The sizes before and after are read only for the debug log.
    val numberOfArticlesBeforeMaintain: Int = getCacheSize()
    try {
        articlesDao.deleteOlderThan(SleepDateUtils.startOfDay(Date()))
    } catch (exp: Exception) {
       LogTag.error(TAG,
        "maintenanceOfCache failed with exception",
        attributes = LogEntryHelper().withException(exp))
      // On failure the size after maintenance is not read and no summary is logged.
      return
    }

    val numberOfArticlesAfterMaintain: Int = getCacheSize()
    LogTag.debug(TAG,
      "maintenanceOfCache finished old cache size = $numberOfArticlesBeforeMaintain " +
          "new size = $numberOfArticlesAfterMaintain", remote = false)
  }

  override fun addArticles(list: List<Article>): Flow<ViewState<Unit>> {
    return flow<ViewState<Unit>> {
      articlesDao.insertAll(list)
      emit(ViewState.success(Unit))
    }.catch { throwable ->
      LogTag.error(
        TAG, "Add articles failed with exception",
        attributes = LogEntryHelper().withException(throwable))
      // Collectors get an error state carrying ADD_ARTICLES_ERROR in place of the exception.
      emit(ViewState.error<Unit>(DbError(type = DbErrorType.ADD_ARTICLES_ERROR)))
    }
  }

   @SuppressLint("Not used")
  fun clearAll() {
    articlesDao.deleteAll()
  }

  override fun getArticles(startingFrom: Date, count: Int): Flow<ViewState<List<Article>>> {
    return flow<ViewState<List<Article>>> {
      LogTag.debug(
        TAG, "getArticles startingFrom $startingFrom count $count")
      // Loading is emitted before any query runs, so collectors always see it first.
      emit(ViewState.loading())
      val retrievedDates: List<Date> = articlesDao.getDates(startingFrom, count)
      if (!retrievedDates.isEmpty()) {
        // The first and last retrieved dates bound the range of articles to load
        val (firstDate, lastDate) =
          if (retrievedDates.size >= count) {
            // With count or more dates the range ends at index count - 1; for example, count 5
            // with 7 dates uses indices 0 and 4, while 3 dates end at the last one.
            retrievedDates[0] to retrievedDates[count - 1]
          } else {
            retrievedDates[0] to retrievedDates.last()
          }
        // Articles are fetched by date range, so the number returned depends on how many articles
        // share those dates, not on count.
        val articles = articlesDao.getArticlesBetween(from = firstDate, to = lastDate)
        emit(ViewState.success(articles))
      } else {
        LogTag.debug(TAG, "getArticles empty dates")
        // No dates yields success with an empty list, not an error.
        emit(ViewState.success(emptyList()))
      }
    }.catch { throwable ->
      LogTag.error(
        TAG, "getArticles failed exception",
        attributes = LogEntryHelper().withException(throwable))
      emit(ViewState.error<List<Article>>(DbError(type = DbErrorType.GET_ARTICLES_ERROR)))
    }
  }

  /**
   * Runs the DAO count query directly on the calling thread, outside any Flow or error handling.
   */
  fun getCacheSize(): Int = articlesDao.getCount()
}
