/*
 * Wraps the current user's reactions, which Gson reads from the listOfReactions key; equality and
 * hash defer to the list, so element order and each element's fields both matter.
 */
package com.brileren.hbi.networking.model.reaction

class CurrentUsersReactionsResponse {
    lateinit var listOfReactions: List<CurrentUserReaction>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CurrentUsersReactionsResponse) return false

        if (listOfReactions != other.listOfReactions) return false

        return true
    }

    override fun hashCode(): Int {
        return listOfReactions.hashCode()
    }

    override fun toString(): String {
        return "CurrentUsersReactionsResponse(listOfReactions=$listOfReactions)"
    }
}
