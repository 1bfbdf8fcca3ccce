package com.brileren.hbi.ui.journaling.feeding.fragment.bottle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brileren.hbi.databinding.FeedingJournalBottleSummaryFragmentBinding
import com.brileren.hbi.ui.journaling.feeding.fragment.FeedingJournalSummaryBaseFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab

/**
 * All-data bottle summary list, fed from the shared feeding view model.
 */
class FeedingJournalBottleSummaryFragment : FeedingJournalSummaryBaseFragment() {

    private lateinit var binding: FeedingJournalBottleSummaryFragmentBinding

    override fun getSummaryItems() = sharedViewModel.getBottleSummaryItems()

    override fun observeWeeklySummaryItems() {
        // The update carries no payload; it only tells the adapter to refresh from its own items.
        sharedViewModel.weeklySummaryItemsUpdated.observe(viewLifecycleOwner) {
            summaryAdapter.onItemsChanged()
        }
    }

    /**
     * The base setup runs first, before its layoutManager and summaryAdapter are attached here.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binding.recyclerView.apply {
            layoutManager = this@FeedingJournalBottleSummaryFragment.layoutManager
            adapter = summaryAdapter
        }
        // Loading starts only after the adapter is attached, so results arrive at a list that can
        // show them.
        sharedViewModel.loadBottleSummaryItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedingJournalBottleSummaryFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Active only when the all-data tab and the second filter tab are both selected.
     */
    override fun isTabActive(): Boolean {
        return sharedViewModel.selectedTab.value == FeedingJournalingTab.ALL_DATA &&
                sharedViewModel.filterTabState.selectedFilterTab.value == JournalingFilterTab.SECOND
    }
}
