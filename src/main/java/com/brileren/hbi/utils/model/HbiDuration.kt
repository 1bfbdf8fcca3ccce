package com.brileren.hbi.utils.model

/** A duration picked as hours and minutes. */
data class HbiDuration(val hour: Int, val minute: Int)
