/*
 * Abstract request body that Gson serializes as action, type and a nested reaction object.
 */
package com.brileren.hbi.networking.model.reaction

import com.google.gson.annotations.SerializedName

abstract class UserReactionRequestData(
    @SerializedName("action")
    private val action: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("reaction")
    private val reaction: Reaction
)
