package com.brileren.hbi.networking.model.reaction

/**
 * Shared home for reaction values; it holds no members yet.
 */
object ReactionConstants
