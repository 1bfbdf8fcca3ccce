/*
 * Row model for the journaling header, given view type 1 for the adapter.
 */
package com.brileren.hbi.ui.journaling.main.model

class JournalingMainHeaderItem : JournalingMainBaseItem() {
    // Header view type
    override var viewType: Int = 1
    var title: String = ""
    override var isHidden = false
}
