/*
 * Shows the sleep journal summary tab as a list backed by a view model shared with the hosting
 * activity. Once the view exists, the list is bound to the view model's summary items, an initial
 * load is requested, and a loading-state flow from LoadingItemsStateHolder drives the loading and
 * error displays. Refresh events and onFragmentShown rebuild the title from the view model's week
 * bounds and reload data. Summary-updated events refresh the adapter, and week-picker events open
 * a range dialog whose choice is written back before the title is rebuilt.
 */
package com.brileren.hbi.ui.journaling.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brileren.hbi.R
import com.brileren.hbi.databinding.SummarySleepJournalFragmentBinding
import com.brileren.hbi.snoo.ui.logs.adapter.SleepSummaryAdapter
import com.brileren.hbi.ui.journaling.JournalingInnerTab
import com.brileren.hbi.ui.journaling.sleep.viewmodel.SleepJournalSharedViewModel
import com.brileren.hbi.utils.DateRangePicker
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.ViewState
import dagger.hilt.android.AndroidEntryPoint
import com.hbi.core.logger.LogTag

@AndroidEntryPoint
class SummarySleepJournalFragment : Hilt_SummarySleepJournalFragment() {

    private lateinit var binding: SummarySleepJournalFragmentBinding

    /**
     * Scoped to the hosting activity, so this state outlives the fragment's view and is shared
     * with other fragments of that activity.
     */
    private val sharedViewModel: SleepJournalSharedViewModel by activityViewModels()
    private lateinit var weeklySummaryAdapter: SleepSummaryAdapter

    private lateinit var sleepSummaryRecyclerViewLayoutManager: LinearLayoutManager

    override fun isTabVisible(): Boolean {
        // Reads the tab state's current value at call time, so the answer is true only while
        // SHOW_SUMMARY is selected.
        return sharedViewModel.innerTabsState.currentTab.value == JournalingInnerTab.SHOW_SUMMARY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without the container, so the root is not attached here; the fragment manager
        // attaches it.
        binding = SummarySleepJournalFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the adapter and RecyclerView
        setupRecyclerView()

        // Observe ViewModel data changes
        observeViewModel()
    }

    private fun setupRecyclerView() {
        weeklySummaryAdapter = SleepSummaryAdapter(
            sharedViewModel.summaryItems,
            { },
            sharedViewModel.baby
        )

        sleepSummaryRecyclerViewLayoutManager = LinearLayoutManager(context)
        binding.sleepSummaryRecyclerView.apply {
            layoutManager = this@SummarySleepJournalFragment.sleepSummaryRecyclerViewLayoutManager
            adapter = weeklySummaryAdapter
        }

        // The initial load is requested before the collector is launched, and that collector only
        // runs once the view lifecycle reaches STARTED.
        sharedViewModel.requestInitialLoad()
        observeLoadingState()

    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they are removed with the view and not stacked when
        // the view is recreated.
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) {
            onFragmentShown()
        }

        sharedViewModel.weekPickerEvent.observe(viewLifecycleOwner) {
            showWeekPicker()
        }

        observeDataChanges()
    }

    private fun observeDataChanges() {
        sharedViewModel.summaryUpdatedEvent.observe(viewLifecycleOwner) {
            weeklySummaryAdapter.refresh()
        }
    }

    override fun onFragmentShown() {
        // The title is rebuilt from the current week bounds before the reload is requested.
        updateWeekTitle()
        sharedViewModel.reloadData()
    }

    private fun showWeekPicker() {
        DateRangePicker.show(
            requireContext(),
            { startCal, endCal ->
                sharedViewModel.setDateRange(startCal.time, endCal.time)
                // Runs after setDateRange so the subtitle reflects the newly chosen range rather
                // than the previous week.
                updateWeekTitle()
            },
            sharedViewModel.currentStartOfTheWeek,
            sharedViewModel.currentEndOfTheWeek
        )
    }

    private fun updateWeekTitle() {
        val subTitle = SleepDateUtils.formatDateRange(
            sharedViewModel.currentStartOfTheWeek.time, sharedViewModel.currentEndOfTheWeek.time
        )

        val title = getString(R.string.general_summary)

        sharedViewModel.setTitle(title, subTitle)
    }

    private fun observeLoadingState() {
        // Collection pauses while the view is below STARTED and is cancelled when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            LoadingItemsStateHolder.loadingItemsStateFlow.collect { viewState ->
                when (viewState) {
                    is ViewState.Loading -> {
                        showLoading()
                    }

                    is ViewState.Success -> {
                        LogTag.info(TAG, "loadingItemsStateFlow SUCCESS")

                        // Both the Success and Error branches hide the indicator, so it never
                        // stays visible after a finished load.
                        hideLoading()
                    }

                    is ViewState.Error -> {
                        LogTag.error(
                            TAG,
                            "Error: Sleep summary journal items loading"
                        )
                        hideLoading()
                        showError(viewState.error)
                        showErrorView(binding.root)

                        // Resetting happens only after the error has been logged and shown, so
                        // this collector handles the error before the holder's state changes.
                        LoadingItemsStateHolder.resetLoadingState()

                    }
                }

            }
        }
    }

}
