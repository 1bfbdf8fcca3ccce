/*
 * Reorders three tab containers inside one linear container to follow a sequence of tab kinds
 * given by the caller. Each call empties the container, then re-adds the containers in array
 * order, so tabs left out of the array stay detached.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.widget.LinearLayout
import com.brileren.hbi.databinding.JournalingInnerTabsLayoutBinding
import com.brileren.hbi.ui.journaling.JournalingInnerTab
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

class JournalingInnerTabs protected constructor(): LinearLayout(null), TagInterface {
    private lateinit var binding: JournalingInnerTabsLayoutBinding

    /**
     * An empty array is logged and leaves the current layout untouched. Each kind should appear at
     * most once, because Android throws when adding a view that already has a parent.
     */
    fun setTabsOrdering(ordering: Array<JournalingInnerTab>) {
        if (ordering.isEmpty()) {
            Logger.e(TAG, "Wrong array size")
            return
        }
        // The binding keeps these references after removeAllViews detaches the views, which is
        // what allows them to be re-added below.
        val addJournalParent = binding.journalingInnerTabsAddContainer
        val showGraphParent = binding.journalingInnerTabsGraphContainer
        val showSummaryParent = binding.journalingInnerTabsSummaryContainer
        binding.journalingInnerTabsLinearLayoutContainer.removeAllViews()
        ordering.forEach {
            when(it) {
                JournalingInnerTab.ADD_JOURNAL -> binding.journalingInnerTabsLinearLayoutContainer.addView(addJournalParent)
                JournalingInnerTab.SHOW_GRAPH -> binding.journalingInnerTabsLinearLayoutContainer.addView(showGraphParent)
                JournalingInnerTab.SHOW_SUMMARY -> binding.journalingInnerTabsLinearLayoutContainer.addView(showSummaryParent)
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
