/*
 * Shows the nursing feeding summary in a list that uses the summary base fragment's layout manager
 * and adapter. setUpRecycler runs the base setup, attaches the list and asks the shared view model
 * to fetch summary items. The adapter refreshes each time the weekly summary event fires. The page
 * counts as visible only on the ALL_DATA tab with the FIRST filter.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment.nursing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brileren.hbi.databinding.FeedingJournalNursingSummaryFragmentBinding
import com.brileren.hbi.ui.journaling.feeding.fragment.FeedingJournalSummaryBaseFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab

class FeedingJournalNursingSummaryFragment : FeedingJournalSummaryBaseFragment() {

    //region Variables
    private lateinit var binding: FeedingJournalNursingSummaryFragmentBinding
    //endregion

    //region Lifecycle callbacks
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the fragment's own layoutInflater and no parent.
        // setUpRecycler reads binding, so calling it before this assignment throws the lateinit
        // error.
        binding = FeedingJournalNursingSummaryFragmentBinding.inflate(layoutInflater)
        return binding.root
    }
    //endregion

    //region Public methods
    override fun setUpRecycler() {
        // The base setup runs before the list takes summaryLayoutManager and summaryAdapter from
        // the base fragment.
        super.setUpRecycler()
        binding.recyclerView.run {
            layoutManager = summaryLayoutManager
            adapter = summaryAdapter
        }
        // Fetching starts only after the adapter is attached to the list.
        sharedViewModel.fetchSummaryItems()
    }

    override fun getSummaryItems(): ArrayList<*> {
        // Hands the base fragment the nursing list held by the shared view model, typed only as
        // ArrayList<*>.
        return sharedViewModel.nursingSummaryItems
    }

    override fun observeWeeklySummaryItems() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
        // event's value is ignored, and the adapter just refreshes its items.
        sharedViewModel.weeklySummaryItemsEvent.observe(viewLifecycleOwner) {
            summaryAdapter.refreshItems()
        }
    }

    override fun isTabVisible() =
        sharedViewModel.selectedTab.value == FeedingJournalingTab.ALL_DATA &&
                sharedViewModel.filterState.selectedFilter.value == JournalingFilterTab.FIRST
    //endregion
}
