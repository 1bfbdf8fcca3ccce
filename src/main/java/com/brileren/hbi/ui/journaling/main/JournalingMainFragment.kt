/*
 * Builds the journaling main list. It has two fixed rows, the day card and a header with the
 * baby's name and first picture. After them come one shortcut row per journal type and a routines
 * row. Two view model flows, collected for the view's lifetime, feed it: today's overview updates
 * the day card, and the last entries per journal type rebuild the shortcut rows. Clicks come back
 * through onItemClick, and load is called once both collectors are running.
 */
package com.brileren.hbi.ui.journaling.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brileren.hbi.R
import com.brileren.hbi.databinding.JournalingMainFragmentBinding
import com.brileren.hbi.ui.RecyclerViewWithHeaderItem
import com.brileren.hbi.ui.journal.item.JournalDiaperItem
import com.brileren.hbi.ui.journal.item.JournalFeedingItem
import com.brileren.hbi.ui.journal.item.JournalMeasurementsItem
import com.brileren.hbi.ui.journal.item.JournalPumpingItem
import com.brileren.hbi.ui.journal.item.JournalSleepingItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.ui.journaling.main.adapter.JournalingMainAdapter
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainDailyOverviewItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainHeaderItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutDiaperItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutFeedingItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutMeasurementsItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutPumpingItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutSleepingItem
import com.brileren.hbi.ui.journaling.main.model.JournalingRoutinesItem
import com.brileren.hbi.utils.ImageUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The baby's journal, the main screen: the day card (today's sleep, feedings and diaper changes),
 * the baby's header and the shortcuts with each journal's last entry. The day card opens the daily
 * overview; the sleep and feeding shortcuts open their journals.
 */
@AndroidEntryPoint
class JournalingMainFragment : Hilt_JournalingMainFragment() {

    /**
     * Filled by the Hilt base during attach, before the view is created, and handed to the
     * adapter.
     */
    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Scoped to this fragment, unlike the feeding journal's activity-scoped state.
     */
    private val viewModel: JournalingMainViewModel by viewModels()
    private lateinit var binding: JournalingMainFragmentBinding
    private lateinit var adapter: JournalingMainAdapter
    /**
     * showShortcuts edits this list in place and then notifies the adapter; positions 0 and 1
     * always hold the day card and header.
     */
    private val items = ArrayList<RecyclerViewWithHeaderItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JournalingMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so the header shows the baby as of now and doesn't follow later changes; with
        // no baby both texts are empty.
        val baby = viewModel.commonDataBaby.babyData.value
        // The list outlives the view, so without clearing, a recreated view would add the fixed
        // rows again.
        items.clear()
        items.add(JournalingMainDailyOverviewItem())
        items.add(JournalingMainHeaderItem().apply {
            headerText = baby?.babyName.orEmpty()
            // The title carries the first picture's URL, empty when there are no pictures.
            title = baby?.pictures?.firstOrNull()?.url.orEmpty()
        })
        // onItemClick goes in as a function reference; the last argument is a lambda that does
        // nothing.
        adapter = JournalingMainAdapter(requireContext(), items, imageUtils, viewModel.commonDataBaby, ::onItemClick) {}
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Null, the flow's start value, is skipped, so the day card keeps its empty state
            // until an overview arrives.
            viewModel.dailyOverviewItem.collect { it?.let(adapter::updateDailyOverview) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lastJournalsTypeItems.collect(::showShortcuts)
        }
        // Called after both collectors are launched; the view model returns at once when no baby
        // is loaded.
        viewModel.load()
    }

    /** The shortcuts after the header, in the order the journal types come. */
    private fun showShortcuts(journalItems: List<JournalTypeBaseItem>) {
        // An empty list keeps the current shortcuts rather than clearing them.
        if (journalItems.isEmpty()) return
        // Drops everything after the day card and header, old routines row included, so each call
        // rebuilds from scratch. With 5 shortcuts the list has 2 + 5 + 1 = 8 rows, trimmed to 2
        // and then refilled.
        while (items.size > 2) items.removeAt(items.lastIndex)
        journalItems.forEach {
            // Rows follow the order of journalItems; item types outside these five add no row.
            when (it) {
                is JournalSleepingItem -> items.add(JournalingMainShortcutSleepingItem(it))
                is JournalFeedingItem -> items.add(JournalingMainShortcutFeedingItem(it))
                is JournalDiaperItem -> items.add(JournalingMainShortcutDiaperItem(it))
                is JournalPumpingItem -> items.add(JournalingMainShortcutPumpingItem(it))
                is JournalMeasurementsItem -> items.add(JournalingMainShortcutMeasurementsItem(it))
            }
        }
        // Closes the list on each rebuild.
        items.add(JournalingRoutinesItem())
        // A full refresh, since the number and kind of rows can change.
        adapter.notifyDataSetChanged()
    }

    /** The day card opens the daily overview; sleep and feeding open their journals; the other shortcuts have no screen here. */
    private fun onItemClick(item: JournalingMainBaseItem) {
        // Other items match no branch and do nothing.
        when (item) {
            is JournalingMainDailyOverviewItem -> findNavController().navigate(R.id.dailyOverviewFragment)
            is JournalingMainShortcutSleepingItem -> findNavController().navigate(R.id.sleepJournalFragment)
            is JournalingMainShortcutFeedingItem -> findNavController().navigate(R.id.feedingJournalFragment)
        }
    }
}
