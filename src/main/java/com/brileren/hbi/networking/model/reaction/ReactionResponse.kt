/*
 * Gson model of a stored reaction decoded from JSON, mapping id and type from the _id and _type
 * keys, with value equality, hashing and toString over all five fields.
 */
package com.brileren.hbi.networking.model.reaction

import com.google.gson.annotations.SerializedName

class ReactionResponse {
    @SerializedName("_id")
    private lateinit var id: String

    @SerializedName("_type")
    private lateinit var type: String

    @SerializedName("reactionType")
    private lateinit var reactionType: String

    @SerializedName("documentId")
    private lateinit var documentId: String

    @SerializedName("userId")
    private lateinit var userId: String

    /**
     * Any unset lateinit field makes this throw rather than return false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReactionResponse) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (reactionType != other.reactionType) return false
        if (documentId != other.documentId) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Folds the five hashes in equals order with multiplier 31; for example, if id hashes to 1 and
     * the rest to 0, the result is 31^4 = 923521.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + reactionType.hashCode()
        result = 31 * result + documentId.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReactionResponse(id=$id, type=$type, reactionType=$reactionType, documentId=$documentId, userId=$userId)"
    }
}
