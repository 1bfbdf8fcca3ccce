package com.brileren.hbi.commSdk.api.data.timeline

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Field names double as the parceled and serialized shape; isSelected defaults to false when
 * omitted.
 */
@Keep
@Parcelize
data class TimelineCategory(
    val id: String?,
    val title: String?,
    var isSelected: Boolean = false
) : Parcelable {

    // Compared by id and selection state only; the title is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TimelineCategory) {
            return false
        }

        if (id != other.id) {
            return false
        }

        // Same id with different selection compares unequal, so toggling isSelected changes list
        // lookups.
        return isSelected == other.isSelected
    }
}
