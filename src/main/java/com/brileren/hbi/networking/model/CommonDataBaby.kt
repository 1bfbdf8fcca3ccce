package com.brileren.hbi.networking.model

import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.utils.BabyPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The baby the app currently shows: the one last chosen, else the first of the user's babies. */
class CommonDataBaby(private val babyPreferences: BabyPreferences) {
    private val _babyData = MutableStateFlow<BabyResponseData?>(null)
    val babyData: StateFlow<BabyResponseData?> = _babyData

    /**
     * An empty string while no baby is set.
     */
    val babyId: String get() = _babyData.value?.id ?: ""

    fun babyFlow(): StateFlow<BabyResponseData?> = babyData

    fun setBabies(babies: List<BabyResponseData>) {
        // A stored id matching none of the babies falls back to the first; an empty list gives
        // null.
        val baby = babies.firstOrNull { it.id == babyPreferences.selectedBabyId } ?: babies.firstOrNull()
        // Writes the choice back, storing null when there is no baby.
        babyPreferences.selectedBabyId = baby?.id
        _babyData.value = baby
    }

    /** The baby's day settings: the hour its day starts and its time zone (the device's when null). */
    data class BabyState(val dayStart: Int = 0, val timeZone: java.util.TimeZone? = null)

    val babyState: StateFlow<BabyState> = MutableStateFlow(BabyState())
}
