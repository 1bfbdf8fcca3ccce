package com.brileren.hbi.db.datasource

import android.annotation.SuppressLint
import com.brileren.hbi.db.error.DbErrorType
import com.hbi.core.ViewState
import dao.ArticleDao
import dao.ArticleMapping
import dberror.DbError
import entity.Article
import h20.f_2
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.LogAttributes
import logging.LogTag
import tagging.LoggingTarget
import utils.SleepDateUtils

class InDbArticlesDataSource(private val articlesDao: ArticleDao) : LoggingTarget,
  ArticleMapping {

  fun isTodayCache(): Flow<Boolean> {
    return flow<Boolean> {
      val firstArticlesTimestamp: Date? = articlesDao.getFirstArticlesTimestamp()
      LogTag.debug(
        getTAG(),
        "IsTodayCache firstArticlesTimestamp = $firstArticlesTimestamp")
      // The cache counts as today's only when the earliest stored timestamp equals today's start
      // of day exactly.
      val isToday: Boolean = (firstArticlesTimestamp == SleepDateUtils.startOfDay(Date()))
      emit(isToday)
    }.catch { throwable ->
      LogTag.error(
        getTAG(), "is today cache failed with exception",
        attributes = LogAttributes().withThrowable(throwable))
      // Any failure reads as a stale cache, so callers refetch instead of failing.
      emit(false)
    }
  }

  fun maintenanceOfCache() {
    val numberOfArticlesBeforeMaintain: Int = getCacheSize()
    try {
        articlesDao.deleteOlderThan(SleepDateUtils.startOfDay(Date()))
    } catch (exp: Exception) {
       LogTag.error(getTAG(),
        "maintenanceOfCache failed with exception",
        attributes = LogAttributes().withThrowable(exp))
      // On failure the size log is skipped and the cache is left as it was.
      return
    }

    // This is the row count after deletion, not the number of rows removed.
    val numberOfDeletedArticles: Int = getCacheSize()
    LogTag.debug(getTAG(),
      "maintenanceOfCache finished old cache size = $numberOfArticlesBeforeMaintain " +
          "new size = $numberOfDeletedArticles", remote = false)
  }

  fun addArticles(list: List<Article>): Flow<ViewState<Unit>> {
    return f_2.f(
      flow<ViewState<Unit>> {
        articlesDao.insertAll(list)
        emit(ViewState.success(Unit))
      }.catch { throwable ->
        LogTag.error(
          getTAG(), "Add articles failed with exception",
          attributes = LogAttributes().withThrowable(throwable))
        // Insert failures become an error state instead of ending the flow with an exception.
        emit(ViewState.error<Unit>(DbError(type = DbErrorType.ADD_ARTICLES_ERROR)))
      })
  }

   @SuppressLint("Not used")
  fun clearAll() {
    articlesDao.deleteAll()
  }

  fun getArticles(startingFrom: Date, count: Int): Flow<ViewState<List<Article>>> {
    return flow<ViewState<List<Article>>> {
      LogTag.debug(
        getTAG(), "getArticles startingFrom $startingFrom count $count")
      // Loading is always emitted before any result or error.
      emit(ViewState.loading())
      val retrievedDates: List<Date> = articlesDao.getDates(startingFrom, count)
      if (!retrievedDates.isEmpty()) {
        // The first and last retrieved dates bound the range of articles to load
        val (firstDate, lastDate) =
          if (retrievedDates.size >= count) {
            // With count 3 and dates d0..d4, the range is d0 to d2. Fewer dates than count use the
            // last one returned.
            retrievedDates[0] to retrievedDates[count - 1]
          } else {
            retrievedDates[0] to retrievedDates.last()
          }
        val articles = articlesDao.getArticlesBetween(from = firstDate, to = lastDate)
        emit(ViewState.success(articles))
      } else {
        LogTag.debug(getTAG(), "getArticles empty dates")
        emit(ViewState.success(emptyList()))
      }
    }.catch { throwable ->
      LogTag.error(
        getTAG(), "getArticles failed exception",
        attributes = LogAttributes().withThrowable(throwable))
      emit(ViewState.error<List<Article>>(DbError(type = DbErrorType.GET_ARTICLES_ERROR)))
    }
  }

  fun getCacheSize(): Int = articlesDao.getCount()
}
