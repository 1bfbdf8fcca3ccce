/*
 * All-data bottle-feeding summary tab. onCreateView inflates the binding, and setUpRecycler
 * attaches the base class's layout manager and adapter, then asks the shared view model to fetch
 * summaries. Each weekly summary event refreshes the adapter. The tab counts as visible only for
 * ALL_DATA with filter SECOND.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment.bottle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brileren.hbi.databinding.FeedingJournalBottleSummaryFragmentBinding
import com.brileren.hbi.ui.journaling.feeding.fragment.FeedingJournalSummaryBaseFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab

class FeedingJournalBottleSummaryFragment : FeedingJournalSummaryBaseFragment() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FeedingJournalBottleSummaryFragmentBinding

    override fun getSummaryItems() = sharedViewModel.bottleSummaryItems

    override fun observeWeeklySummaryItems() {
        // Tied to the view lifecycle, so it stops when the view is destroyed; every event
        // refreshes the adapter whatever its value.
        sharedViewModel.weeklySummaryItemsEvent.observe(viewLifecycleOwner) {
            summaryAdapter.refreshItems()
        }
    }

    override fun setUpRecycler() {
        super.setUpRecycler()
        binding.recyclerView.apply {
            // The qualified this is needed because inside apply the receiver is the RecyclerView.
            layoutManager = this@FeedingJournalBottleSummaryFragment.summaryLayoutManager
            adapter = summaryAdapter
        }
        // Called at the end of every setUpRecycler call, after the adapter is attached.
        sharedViewModel.fetchSummaryItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own inflater with no container, so the root is not attached here;
        // the fragment framework attaches the returned view.
        binding = FeedingJournalBottleSummaryFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTabVisible(): Boolean {
        return sharedViewModel.selectedTab.value == FeedingJournalingTab.ALL_DATA &&
                sharedViewModel.filterState.selectedFilter.value == JournalingFilterTab.SECOND
    }
}
