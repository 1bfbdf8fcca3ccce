/*
 * Gson model of the response's info block, read from upper-case JSON keys. Every field is nullable
 * and private, so other classes see them only through equals, hashCode and toString.
 */
package com.brileren.hbi.networking.model.backendsanity

import com.google.gson.annotations.SerializedName

data class SanityQueriesInfoResponseData(
    @SerializedName("USER_TYPE") private val userType: String?,
    @SerializedName("SUBSCRIPTION") private val subscription: String?,
    @SerializedName("PROMOTIONAL_CONTENT") private val promotionalContent: String?,
    @SerializedName("SNOO_FLAG") private val snooFlag: String?,
    @SerializedName("OWNERSHIP") private val ownership: String?
)
