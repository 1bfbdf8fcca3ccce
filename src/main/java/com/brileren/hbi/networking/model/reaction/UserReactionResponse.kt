/*
 * Gson model holding an action, a type and a nested ReactionResponse, with equality and hashing
 * that reach into the nested object.
 */
package com.brileren.hbi.networking.model.reaction

import com.google.gson.annotations.SerializedName

class UserReactionResponse {
    @SerializedName("action")
    private lateinit var action: String

    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("reaction")
    private lateinit var reaction: ReactionResponse


    /**
     * Comparing reaction calls ReactionResponse.equals, so two instances match only when all five
     * nested fields match too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserReactionResponse) return false

        if (action != other.action) return false
        if (type != other.type) return false
        if (reaction != other.reaction) return false

        return true
    }

    /**
     * Uses reaction.hashCode so the nested fields feed this hash, keeping it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + reaction.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserReactionResponse(action=$action, type=$type, reaction=$reaction)"
    }

}
