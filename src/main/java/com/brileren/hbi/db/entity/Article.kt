package com.brileren.hbi.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** One cached article, a row of the `articles` table; [timestamp] is the day it was cached. */
@Entity(tableName = "articles")
data class Article(
    @PrimaryKey val articleId: String,
    val audioPlaybackId: String,
    val audioUrl: String,
    val authorName: String,
    val authorImageRef: String,
    val babyAge: Int,
    val color: String,
    val endDate: Date?,
    val startDate: Date?,
    val articleImageRef: String,
    val priority: Int,
    val title: String,
    val type: String,
    val titleVisibility: Boolean?,
    val text: String,
    val categoryId: String,
    val categoryTitle: String,
    val legalNoticeText: String,
    val legalNoticeTitle: String,
    val content: String,
    val articleDate: Date,
    val timestamp: Date
)
