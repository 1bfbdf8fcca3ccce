package com.brileren.hbi.ui.timeline.item

/**
 * Being a data class, equality compares both the view type and the journal list.
 */
data class TimelineJournalTypeItem (
    override val viewType: Int,

    var journalsType : List<Any>
        ) : TimelineBaseItem()
