/*
 * Shows weekly sleep charts in a ViewPager2 of pages and keeps the parent logs view model in sync
 * with the week being viewed. When the fragment resumes, weeklyViewModel is pointed at the week
 * containing logsViewModel.selectedDate. Loaded states from weekOverviewState refill the adapter,
 * restore the saved page, and refresh the indicator, report items and page info. Swipes, tab
 * reselection and logsEvents then move the page through weeklyViewModel.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.databinding.WeeklyOverviewBinding
import com.brileren.hbi.snoo.ui.logs.adapter.WeeklyChartSliderAdapter
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.Companion.WEEKLY_TAG
import com.brileren.hbi.snoo.ui.logs.model.WeeklyLogsState
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi as Analytics
import com.hbi.core.logger.LogTag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnooSleepWeeklyOverviewFragment : Hilt_SnooSleepWeeklyOverviewFragment() {

    /**
     * Set in onCreateView; it is lateinit, so any use before that throws.
     */
    private lateinit var binding: WeeklyOverviewBinding
    private lateinit var weeklyChartSliderAdapter: WeeklyChartSliderAdapter

    /**
     * True only when the type of the parent's selected tab equals WEEKLY_TAG.
     */
    override fun isWeeklyLogSelected(): Boolean {
        return logsViewModel.getSelectedTab().type.value == WEEKLY_TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = WeeklyOverviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created; consent clicks are routed to
        // onNoConsentClick.
        weeklyChartSliderAdapter =
            WeeklyChartSliderAdapter(requireContext(), viewLifecycleOwner, ::onNoConsentClick)
        binding.viewPager.adapter = weeklyChartSliderAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        val flow = weeklyViewModel.weekOverviewState
        // Collection runs only while the view lifecycle is resumed, pauses below that, and ends
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            flow.collect {
                if (it != WeeklyLogsState.Idle && it is WeeklyLogsState.Loaded) {
                    // An empty Loaded list is ignored, so the pager keeps its previous pages.
                    if (it.items.isNotEmpty()) {
                        weeklyChartSliderAdapter.items.clear()
                        weeklyChartSliderAdapter.items.addAll(it.items)
                        weeklyChartSliderAdapter.notifyDataSetChanged()
                        // The saved position is applied after the items are replaced, so that
                        // index exists in the new list; false jumps to it without animation.
                        binding.viewPager.setCurrentItem(weeklyViewModel.selectedPosition, false)
                        updatePageIndicator()
                        updateReportItems()
                        logsViewModel.setPageInfo(weeklyViewModel.getCurrentPageInfo())
                        logsViewModel.pageInfo.value = weeklyViewModel.getDateRange()
                    }
                }
            }
        }
        observeScrollRequests()
    }

    override fun onFragmentResumed(isInit: Boolean) {
        LogTag.log(TAG, " resumeFragment weekly ${logsViewModel.selectedDate}")
        // Every day of a week maps to the same start date, so the view model is keyed by week
        // rather than by day.
        weeklyViewModel.setDate(SleepDateUtils.getWeekStartDate(logsViewModel.selectedDate))
        logsViewModel.pageInfo.value = weeklyViewModel.getDateRange()
        Analytics.trackEvent("snoo_weekly_logs_did_appear")
        super.onFragmentResumed(isInit)
    }

    override fun onCalendarTapped() {
        super.onCalendarTapped()
        Analytics.trackEvent("snoo_logs_weekly_calendar_tap")
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is stored before the page info, report items and date range are read,
            // so those calls run after the update.
            weeklyViewModel.setCurrentPage(position)
            updatePageIndicator()
            logsViewModel.setPageInfo(weeklyViewModel.getCurrentPageInfo())
            updateReportItems()
            logsViewModel.pageInfo.value = weeklyViewModel.getDateRange()
            Analytics.trackEvent("snoo_logs_weekly_slide")
        }
    }

    override fun onTabReselected() {
        // Only the view model is told here; the pager moves when logsEvents fires in
        // observeScrollRequests.
        weeklyViewModel.scrollToLatestPage()
    }

    private fun observeScrollRequests() {
        weeklyViewModel.logsEvents.observe(viewLifecycleOwner) {
            // Every event, whatever its payload, jumps without animation to the position stored in
            // weeklyViewModel.
            binding.viewPager.setCurrentItem(weeklyViewModel.selectedPosition, false)
        }
    }

    private fun updateReportItems() {
        val reportItems = weeklyViewModel.getReportItems()
        binding.reportItems.setReportItems(reportItems)
    }
}
