/*
 * Three reaction states an article can hold: liked, disliked or neither.
 */
package com.brileren.hbi.networking.model.reaction.likedislike

enum class  ArticleLikeDislikeState {
    LIKED,
    DISLIKED,
    NONE
}
