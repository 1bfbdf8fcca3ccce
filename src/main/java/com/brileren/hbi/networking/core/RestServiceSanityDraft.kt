/*
 * Declares the single GET that sends a query string to the Sanity development dataset and returns
 * draft articles.
 */
package com.brileren.hbi.networking.core

import com.brileren.hbi.draft.networking.model.sanity.SanityDraftArticlesResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface RestServiceSanityDraft {

    @GET("/v2021-06-07/data/query/development/")
    suspend fun getArticles(@Query(value = "query") query: String): Response<SanityDraftArticlesResponse>
}
