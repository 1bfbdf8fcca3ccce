package com.brileren.hbi.ui.journaling.feeding.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brileren.hbi.ui.journaling.JournalingInnerTabBaseFragment
import com.brileren.hbi.ui.journaling.feeding.adapter.FeedingSummaryAdapter
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalSharedViewModel

/** Base of the feeding journal's summary tabs: the list of [getSummaryItems], refreshed when the shared view model says. */
abstract class FeedingJournalSummaryBaseFragment : JournalingInnerTabBaseFragment() {
    /**
     * Activity-scoped, so it is the same instance FeedingJournalFragment uses, and it holds the
     * summary lists that fetchSummaryItems fills.
     */
    val sharedViewModel: FeedingJournalSharedViewModel by activityViewModels()
    lateinit var summaryAdapter: FeedingSummaryAdapter
    lateinit var summaryLayoutManager: LinearLayoutManager

    /** The feedings this tab lists. */
    abstract fun getSummaryItems(): ArrayList<*>

    /**
     * Called after setUpRecycler, so the adapter and layout manager exist by then.
     */
    abstract fun observeWeeklySummaryItems()

    /** Creates the list's adapter and layout manager; the tab puts them on its list. */
    open fun setUpRecycler() {
        summaryAdapter = FeedingSummaryAdapter(getSummaryItems())
        summaryLayoutManager = LinearLayoutManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first. summaryAdapter and summaryLayoutManager are lateinit, and an observer
        // that touched them earlier would throw.
        setUpRecycler()
        observeWeeklySummaryItems()
    }
}
