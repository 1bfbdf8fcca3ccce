/*
 * Timeline row with image ids and an optional birth date; a caption counts as present only when it
 * is not empty.
 */
package com.brileren.hbi.ui.timeline.item

import com.brileren.hbi.utils.BabyAgeUtils
import java.util.Date

class TimelineBabyInfoItem (
    override val viewType: Int,
    var imageIds: Array<String>,
    val birthDate: Date?) : TimelineBaseItem() {


    var label = ""
    var caption = ""

    fun isBirthDatePast(): Boolean {
        return BabyAgeUtils.isDateInPast(birthDate)
    }
    fun hasCaption(): Boolean {
        return caption.isNotEmpty()
    }

}
