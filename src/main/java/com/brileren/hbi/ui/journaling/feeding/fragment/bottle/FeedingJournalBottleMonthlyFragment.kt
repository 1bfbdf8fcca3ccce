/*
 * Monthly bottle-feeding tab whose visibility depends on state held in a view model shared across
 * the activity. It shows only when the selected tab is MONTHLY and the selected filter is SECOND.
 * Showing it triggers no work.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment.bottle

import androidx.fragment.app.activityViewModels
import com.brileren.hbi.ui.journaling.JournalingInnerTabBaseFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalSharedViewModel
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab

class FeedingJournalBottleMonthlyFragment : JournalingInnerTabBaseFragment() {

    /**
     * Scoped to the activity, so it reads the tab and filter selections made by other fragments of
     * the same activity.
     */
    private val sharedViewModel: FeedingJournalSharedViewModel by activityViewModels()

    override fun onFragmentShown() {
    }

    override fun isTabVisible(): Boolean {
        return sharedViewModel.selectedTab.value == FeedingJournalingTab.MONTHLY &&
                sharedViewModel.filterState.selectedFilter.value == JournalingFilterTab.SECOND
    }
}
