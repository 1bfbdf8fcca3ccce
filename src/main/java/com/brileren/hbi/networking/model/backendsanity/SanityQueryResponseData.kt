/*
 * One named query from the response; only its query text is readable from outside.
 */
package com.brileren.hbi.networking.model.backendsanity

import com.google.gson.annotations.SerializedName

data class SanityQueryResponseData(
    @SerializedName("name") private val name: String,
    @SerializedName("query") val query: String
)
