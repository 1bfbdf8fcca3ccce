/*
 * Abstract base carrying a reaction type and document id for Gson serialization.
 */
package com.brileren.hbi.networking.model.reaction

import com.google.gson.annotations.SerializedName

abstract class Reaction(
    @SerializedName("reactionType")
    private val reactionType: String,
    @SerializedName("documentId")
    private val documentId: String
)
