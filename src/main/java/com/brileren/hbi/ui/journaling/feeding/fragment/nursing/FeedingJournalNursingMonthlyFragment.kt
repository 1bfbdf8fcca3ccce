/*
 * Marks the nursing monthly page as shown only when the shared view model has the MONTHLY tab and
 * the FIRST filter selected, reading both values afresh on each isTabVisible call.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment.nursing

import androidx.fragment.app.activityViewModels
import com.brileren.hbi.ui.journaling.JournalingInnerTabBaseFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalSharedViewModel
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab

/**
 * The view model comes from activityViewModels, so this fragment reads the same tab and filter
 * state as its sibling journaling fragments, and a null tab or filter value makes isTabVisible
 * false.
 */
class FeedingJournalNursingMonthlyFragment: JournalingInnerTabBaseFragment() {

    //region Variables
    private val sharedViewModel: FeedingJournalSharedViewModel by activityViewModels()
    //endregion

    //region Public methods
    override fun isTabVisible() =
        sharedViewModel.selectedTab.value == FeedingJournalingTab.MONTHLY &&
                sharedViewModel.filterState.selectedFilter.value == JournalingFilterTab.FIRST

    override fun onFragmentShown() {

    }
    //endregion

}
