package com.brileren.hbi.ui.journaling.main.model

import com.brileren.hbi.ui.RecyclerViewWithHeaderItem

/** A row of the journaling main list; [viewType] picks its layout and holder in JournalingMainAdapter. */
abstract class JournalingMainBaseItem : RecyclerViewWithHeaderItem {
    /**
     * Each subclass has its own value from 2 to 8. Two items sharing a value would get the same
     * layout and holder.
     */
    abstract var viewType: Int
    open var isHidden = false
    override val isSticky = false
    override var headerText = ""
}
