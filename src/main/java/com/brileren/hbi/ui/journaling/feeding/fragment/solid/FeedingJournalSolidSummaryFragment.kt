/*
 * Shows the solid-food feeding summary in a list built on the summary base fragment's layout
 * manager and adapter. After the base setup, setUpRecycler attaches the list and requests summary
 * items from the shared view model. Each weekly summary event refreshes the adapter. The page is
 * visible only on the ALL_DATA tab with the THIRD filter.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment.solid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brileren.hbi.databinding.FeedingJournalSolidSummaryFragmentBinding
import com.brileren.hbi.ui.journaling.feeding.fragment.FeedingJournalSummaryBaseFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab

class FeedingJournalSolidSummaryFragment : FeedingJournalSummaryBaseFragment() {

    //region Variables
    private lateinit var binding: FeedingJournalSolidSummaryFragmentBinding
    //endregion

    //region Lifecycle callbacks
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent. binding is lateinit, so setUpRecycler fails if
        // it runs before this assignment.
        binding = FeedingJournalSolidSummaryFragmentBinding.inflate(layoutInflater)
        return binding.root
    }
    //endregion

    //region Public methods
    override fun setUpRecycler() {
        // The base setup comes first, then the list is given the base fragment's
        // summaryLayoutManager and summaryAdapter.
        super.setUpRecycler()
        binding.recyclerView.run {
            layoutManager = summaryLayoutManager
            adapter = summaryAdapter
        }
        // Items are requested only once the adapter is in place.
        sharedViewModel.fetchSummaryItems()
    }

    override fun getSummaryItems(): ArrayList<*> {
        // Supplies the solid-food list from the shared view model as the base fragment's items.
        return sharedViewModel.solidSummaryItems
    }

    override fun observeWeeklySummaryItems() {
        // Because it is bound to viewLifecycleOwner, the observer lives only as long as the view.
        // Each event refreshes the adapter whatever value it carries.
        sharedViewModel.weeklySummaryItemsEvent.observe(viewLifecycleOwner) {
            summaryAdapter.refreshItems()
        }
    }

    override fun isTabVisible() =
        sharedViewModel.selectedTab.value == FeedingJournalingTab.ALL_DATA &&
                sharedViewModel.filterState.selectedFilter.value == JournalingFilterTab.THIRD

    //endregion
}
