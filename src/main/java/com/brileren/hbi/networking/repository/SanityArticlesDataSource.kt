package com.brileren.hbi.networking.repository

/** Where SanityArticlesRepository gets its articles from; the local cache is one. */
interface SanityArticlesDataSource
