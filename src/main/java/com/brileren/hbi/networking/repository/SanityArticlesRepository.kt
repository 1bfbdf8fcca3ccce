package com.brileren.hbi.networking.repository

import javax.inject.Inject

/** Repository of the Sanity articles, kept through its data source. */
class SanityArticlesRepository @Inject constructor(
    val sanityArticlesDataSource: SanityArticlesDataSource
) : BaseRepository()
