/*
 * Handles a tap on the swipe delete button by looking up the row's item at the given adapter
 * position. It shows an in-progress notice or a delete confirmation, then rebinds the row.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import com.brileren.hbi.utils.SwipeHelper

    class SwipeDeleteListener(
        private val fragment: SnooSleepSummaryFragment
    ) : SwipeHelper.OnButtonClickListener {
        override fun onClick(position: Int) {

            // Position indexes the adapter's current items.
            val item = fragment.snooSleepSummaryAdapter.items[position]

            val sessionId = item.sessionId
            val startDate = item.startDate
            val endDate = item.endDate
            val inProgress = item.isInProgress
            val isManualSession = item.isManual

            if (inProgress) {
                fragment.showSessionInProgressDialog()
            } else if(startDate != null && endDate != null) {
                fragment.openDeleteSessionPopup(position, startDate, endDate, sessionId, isManualSession)
            }
            // This runs in every branch, rebinding the row whether or not a dialog opened.
            fragment.snooSleepSummaryAdapter.notifyItemChanged(position)
        }
    }
