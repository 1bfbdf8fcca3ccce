/*
 * Gson model of one reaction by the current user, with value equality, hashing and toString over
 * all four fields.
 */
package com.brileren.hbi.networking.model.reaction

import com.google.gson.annotations.SerializedName

class CurrentUserReaction {
    @SerializedName("_id")
    private lateinit var _id: String

    @SerializedName("reactionType")
    lateinit var reactionType: String

    @SerializedName("documentId")
    lateinit var documentId: String

    @SerializedName("userId")
    private lateinit var userId: String

    /**
     * Every lateinit field must be set, as Gson does when its key is present; reading an unset one
     * here throws instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CurrentUserReaction) return false

        if (_id != other._id) return false
        if (documentId != other.documentId) return false
        if (reactionType != other.reactionType) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Builds ((h(_id)*31+h(documentId))*31+h(reactionType))*31+h(userId) over the same fields
     * equals checks, so equal objects hash alike; overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + documentId.hashCode()
        result = 31 * result + reactionType.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentUserReaction(_id=$_id, documentId=$documentId, reactionType=$reactionType, userId=$userId)"
    }
}
