/*
 * Shows one pager page per loaded week and keeps the pager, the title and the view model in step.
 * loadWeeklyItems runs last, after the pager, its page callback, the two event observers and the
 * items collector are set up. Each emitted week list replaces the fragment's weeks, redraws every
 * page and jumps back to the view model's current position. Swiping reports the new position to
 * the view model, and the view model's summary event rebuilds the title from its start and end
 * calendars.
 */
package com.brileren.hbi.ui.journaling.weeklyoverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.JournalDayOverview
import com.brileren.hbi.ui.journaling.weeklyoverview.model.WeeklyOverviewItem
import com.brileren.hbi.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The weekly overview (the first commit holds only its view model): a pager of weeks, each with
 * the week's totals on a day card, the selected week's range as title.
 */
@AndroidEntryPoint
class WeeklyOverviewFragment : Hilt_WeeklyOverviewFragment() {

    private val viewModel: WeeklyOverviewFragmentViewModel by viewModels()
    /**
     * Shared by the fragment and WeekAdapter. It changes only in the collector, which notifies the
     * adapter right after.
     */
    private val weeks = ArrayList<WeeklyOverviewItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.weekly_overview_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.weeklyPager)
        pager.adapter = WeekAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position outside the loaded weeks, such as 0 while none are loaded, is not
                // reported.
                if (position in weeks.indices) viewModel.onItemSelected(position)
            }
        })
        viewModel.summaryItemsCreatedEvent.observe(viewLifecycleOwner) {
            view.findViewById<android.widget.TextView>(R.id.weeklyTitle).text =
                DateUtils.formatDate(requireContext(), viewModel.startCalendar.time) + " - " +
                    DateUtils.formatDate(requireContext(), viewModel.endCalendar.time)
        }
        viewModel.navigateToCurrentItemEvent.observe(viewLifecycleOwner) { pager.setCurrentItem(viewModel.currentPosition, false) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weeklyOverviewItemsState.collect {
                weeks.clear()
                weeks.addAll(it)
                pager.adapter!!.notifyDataSetChanged()
                // The jump happens without animation, so a reload does not visibly scroll through
                // pages.
                pager.setCurrentItem(viewModel.currentPosition, false)
            }
        }
        viewModel.loadWeeklyItems()
    }

    /** One page per week: the week's totals. */
    private inner class WeekAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = weeks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_weekly_overview, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Recycled holders are bound again with the week now at their position.
            holder.itemView.findViewById<JournalDayOverview>(R.id.weeklyDayOverview).bindDailyOverviewItems(weeks[position].items)
        }
    }
}
