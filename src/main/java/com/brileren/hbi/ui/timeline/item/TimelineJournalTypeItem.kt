/*
 * Data class row carrying a list of journal type items under a given view type.
 */
package com.brileren.hbi.ui.timeline.item

import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem

data class TimelineJournalTypeItem (
    override val viewType: Int,

    var journalsType : List<JournalTypeBaseItem>
        ) : TimelineBaseItem()
