/*
 * Declares the single GET that sends a query string to the Sanity prod dataset and returns
 * articles.
 */
package com.brileren.hbi.networking.core

import com.brileren.hbi.networking.model.sanity.SanityArticlesResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface RestServiceSanity {

    @GET("/v2021-06-07/data/query/prod/")
    suspend fun getArticles(@Query(value = "query") query: String): Response<SanityArticlesResponse>
}
