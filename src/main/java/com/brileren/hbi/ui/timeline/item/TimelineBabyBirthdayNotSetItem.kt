/*
 * Holds the three texts of the missing-birth-date row; the middle one is shown as a link.
 */
package com.brileren.hbi.ui.timeline.item

class TimelineBabyBirthdayNotSetItem (
    var textPart1: String = "",
    var textPart2Link: String = "",
    var textPart3: String = ""
) : TimelineBaseItem() {
    override val viewType: Int = TimelineBaseItem.VIEW_TYPE_BABY_BIRTHDATE_NOT_SET
}
