package com.brileren.hbi.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brileren.hbi.db.entity.Article
import java.util.Date

/** Reads and writes of the cached articles; `timestamp` is the day an article was cached. */
@Dao
interface ArticleDao {

    /**
     * An article whose articleId is already stored overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(articles: List<Article>)

    @Query("DELETE FROM articles")
    fun deleteAll()

    /** The first [count] distinct article dates on or after [from]. */
    @Query("SELECT DISTINCT articleDate FROM articles WHERE articleDate >= :from ORDER BY articleDate LIMIT :count")
    fun getDates(from: Date, count: Int): List<Date>

    /**
     * BETWEEN includes both ends, so articles dated exactly from or to are returned.
     */
    @Query("SELECT * FROM articles WHERE articleDate BETWEEN :from AND :to ORDER BY articleDate")
    fun getArticlesBetween(from: Date, to: Date): List<Article>

    /**
     * Counts every cached article, whatever its date.
     */
    @Query("SELECT COUNT(*) FROM articles")
    fun getCount(): Int

    /**
     * Strictly older: rows cached exactly at date are kept.
     */
    @Query("DELETE FROM articles WHERE timestamp < :date")
    fun deleteOlderThan(date: Date)

    /**
     * Null when the table is empty, since MIN over no rows is NULL.
     */
    @Query("SELECT MIN(timestamp) FROM articles")
    fun getFirstArticlesTimestamp(): Date?
}
