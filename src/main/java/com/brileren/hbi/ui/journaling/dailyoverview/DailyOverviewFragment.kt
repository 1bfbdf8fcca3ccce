/*
 * Shows the daily overview: the view model's overview items fill a horizontal pager. A page
 * selection updates the view model's selection and redraws the day card and summary list from its
 * current item. A picked date goes to the view model, whose navigate event moves the pager.
 * Section taps flip visibility flags that the card and the summary adapter share. The collectors
 * are tied to the view's lifecycle, and the adapter must be set up before they run.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.R
import com.brileren.hbi.databinding.DailyOverviewFragmentBinding
import com.brileren.hbi.ui.journaling.dailyoverview.adapter.DailyOverviewSliderAdapter
import com.brileren.hbi.ui.journaling.dailysummary.adapter.DailySummaryAdapter
import com.brileren.hbi.utils.HbiDatePicker
import com.hbi.core.ViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * The daily overview: the days as U shapes in a pager (five loaded at a time, more as the user
 * pages), the selected day's card and its summary list; the calendar icon picks a date, and the
 * card's sections show or hide their kind of session.
 */
@AndroidEntryPoint
class DailyOverviewFragment : Hilt_DailyOverviewFragment() {

    /**
     * Scoped to the fragment, so it outlives view recreation, while binding and sliderAdapter are
     * rebuilt with each view.
     */
    private val viewModel: DailyOverviewFragmentViewModel by viewModels()
    private lateinit var binding: DailyOverviewFragmentBinding
    private lateinit var sliderAdapter: DailyOverviewSliderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DailyOverviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sliderAdapter = DailyOverviewSliderAdapter(requireContext(), viewLifecycleOwner)
        binding.pager.adapter = sliderAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Ignores selection events for positions the adapter does not hold, such as while
                // its list is empty.
                if (position !in sliderAdapter.items.indices) return
                viewModel.onItemSelected(position)
                showSelectedDay()
            }
        })
        binding.summary.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The card reads the same visibility flows that the toggles flip and that the summary
        // adapter receives, so one tap changes both.
        binding.dayOverview.bindSessionVisibility(viewModel.sessionVisibilityState, viewLifecycleOwner)
        binding.dayOverview.setSleepingSessionClickListener(SleepSessionListener(this))
        binding.dayOverview.setFeedingSessionClickListener(FeedSessionListener(this))
        binding.dayOverview.setDiaperSessionClickListener(DiaperSessionListener(this))
        binding.topIcon.setOnClickListener {
            // maxDate is now, so future dates cannot be picked; the picked calendar goes to the
            // view model.
            HbiDatePicker({ calendar -> viewModel.onSelectedDate(calendar) }, maxDate = Date())
                .show(childFragmentManager, "date")
        }
        // Jumps to the view model's selected position without animation; when the page changes,
        // onPageSelected then redraws the day.
        viewModel.navigateEvent.observe(viewLifecycleOwner) { binding.pager.setCurrentItem(viewModel.selectedPosition, false) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.overviewItemsFlow.collect { items ->
                if (items.isEmpty()) return@collect
                // Empty emissions are ignored, so the pager keeps its last days; otherwise the
                // list is replaced in place, which needs a full data-set change.
                sliderAdapter.items.clear()
                sliderAdapter.items.addAll(items)
                sliderAdapter.notifyDataSetChanged()
                // Restores the selection without animation and then redraws directly, because
                // setting the pager to its current position fires no page selection.
                binding.pager.setCurrentItem(viewModel.selectedPosition, false)
                showSelectedDay()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.viewState.collectDailyOverview(this@DailyOverviewFragment) }
        viewModel.reloadOnBabyDayStartChange()
    }

    /** The selected day's card and summary list. */
    private fun showSelectedDay() {
        // Keeps currentDailyOverviewItem from being read before any day is loaded.
        if (sliderAdapter.items.isEmpty()) return
        val item = viewModel.currentDailyOverviewItem
        binding.title.text = com.brileren.hbi.utils.DateUtils.formatDate(requireContext(), item.date)
        binding.dayOverview.bindDailyOverviewItem(item)
        // The summary rows are rebuilt for this day before a new adapter is made from them.
        viewModel.rebuildOverviewItems(item)
        binding.summary.recyclerView.adapter = DailySummaryAdapter(viewModel.overviewItems, {}, viewModel.sessionVisibilityState)
    }

    /**
     * Flips the flag and reloads the summary adapter's rows so the list follows the new
     * visibility; the card follows through its binding to the same flows.
     */
    private fun toggle(flow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>) {
        flow.value = !flow.value
        (binding.summary.recyclerView.adapter as? DailySummaryAdapter)?.apply { reloadItems(); notifyDataSetChanged() }
    }

    /** A tap on the card's sleep section shows or hides the sleep sessions. */
    fun sleepSessionListener() = toggle(viewModel.sessionVisibilityState.thirdShapesVisibility)

    fun feedSessionListener() = toggle(viewModel.sessionVisibilityState.feedingVisibility)

    fun diaperSessionListener() = toggle(viewModel.sessionVisibilityState.diaperVisibility)

    /** Shows the overview's load state: a spinner while loading, the error on failure. */
    inner class DailyOverviewCollector<T> : FlowCollector<T> {
        // Loading shows the spinner, Error hides it and shows the error on the root view, and
        // Success hides it; other values are ignored.
        override suspend fun emit(value: T) {
            when (value) {
                is ViewState.Loading -> showProgress()
                is ViewState.Error -> { hideProgress(); showError(binding.root) }
                is ViewState.Success<*> -> hideProgress()
            }
        }
    }
}
