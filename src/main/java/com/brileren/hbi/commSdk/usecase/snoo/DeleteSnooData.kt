/*
 * Holds the baby ID and time range for a delete request.
 */
package com.brileren.hbi.commSdk.usecase.snoo

class DeleteSnooData(
    val babyId: String,
    val startTime: String,
    val endTime: String
)
