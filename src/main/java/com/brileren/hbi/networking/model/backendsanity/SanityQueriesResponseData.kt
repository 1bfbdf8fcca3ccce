/*
 * Gson model of a queries response: only the query list is public, and the optional info block
 * stays private.
 */
package com.brileren.hbi.networking.model.backendsanity

import com.google.gson.annotations.SerializedName

data class SanityQueriesResponseData(
    @SerializedName("info") private val info: SanityQueriesInfoResponseData?,
    @SerializedName("queries") val queries: List<SanityQueryResponseData>
)
