package com.brileren.hbi.db.dao

/** Marks the classes that map articles to and from their stored rows. */
interface ArticleMapping
