/*
 * Shows a day's sleep summary in a RecyclerView and routes taps and swipe-deletes to adding,
 * editing or removing sessions. onViewCreated asks viewModel to load the summary. Each emission of
 * setupRequired, collected while the view is started, builds the adapter, divider, event observers
 * and swipe helper. Refresh and session-removed events come back from viewModel, and each one
 * pushes the current summary into logsViewModel. Resuming copies logsViewModel's selected date,
 * cut to the start of the day, into viewModel. SwipeDeleteHelper and SwipeDeleteListener call back
 * into the public adapter and dialog methods here.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.Companion.SUMMARY_TAG
import com.brileren.hbi.ui.widgets.HbiSnackBar
import com.brileren.hbi.utils.AlertDialogHelper
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.summary.model.SummaryAddItem
import com.brileren.hbi.ui.journaling.summary.model.SummaryBaseItem
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity
import com.brileren.hbi.ui.manualsleepsessions.model.ManualSleepSessionLocal
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi as Analytics
import dagger.hilt.android.AndroidEntryPoint
import com.brileren.hbi.ui.widgets.DividerDecoration
import com.brileren.hbi.databinding.SnooSleepSummaryBinding
import com.hbi.core.logger.LogTag
import com.brileren.hbi.snoo.ui.logs.adapter.SleepSummaryAdapter
import java.util.Calendar
import java.util.Date

    /**
     * Hilt_SnooSleepSummaryFragment is the Hilt-generated base. viewModel, logsViewModel,
     * onFragmentResumed and the other overridden hooks are not declared here and come from that
     * hierarchy.
     */
    @AndroidEntryPoint
    class SnooSleepSummaryFragment : Hilt_SnooSleepSummaryFragment() {

        /**
         * Assigned in onCreateView. Any access before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var binding: SnooSleepSummaryBinding
        /**
         * Public so SwipeDeleteListener can read items and notify changes. It is replaced each
         * time setupElements runs.
         */
        lateinit var snooSleepSummaryAdapter: SleepSummaryAdapter
        private lateinit var sleepSummaryRecyclerViewLayoutManager: LinearLayoutManager

        override fun isSummaryTabSelected(): Boolean {
            // True only while the navigator's current tag is the summary's; a different tag hides
            // the summary.
            return logsViewModel.tabNavigator().currentTag().value == SUMMARY_TAG
        }

        override fun getRootLayout(): RelativeLayout {
            return binding.root
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Inflates from the fragment's own layoutInflater with no parent. The same root is
            // returned here and by getRootLayout for the snackbar.
            binding = SnooSleepSummaryBinding.inflate(layoutInflater)
            return binding.root
        }

        /**
         * SummaryAddItem opens the add flow. Other items open ManualSleepSessionActivity only when
         * canEdit allows it, so other taps do nothing.
         */
        private fun onSummaryItemClick(item: SummaryBaseItem) {
            when {
                item is SummaryAddItem -> {
                    onAddSleepSession()
                }
                viewModel.canEdit(item) -> {
                    val intent = Intent(requireContext(), ManualSleepSessionActivity::class.java)

                    // An in-progress session opens the activity without the edit flag or a session
                    // extra.
                    if (item.isInProgress) {
                        logsViewModel.navigate(
                            intent
                        )
                    } else {
                        intent.putExtra("isEditManualSleepSessionMode", true)

                        val startCalendar: Calendar? = item.startDate?.let { SleepDateUtils.toCalendar(it) }
                        val endCalendar: Calendar? = item.endDate?.let { SleepDateUtils.toCalendar(it) }

                        // Edit mode needs both ends, so nothing is launched when either date is
                        // null.
                        if (startCalendar != null && endCalendar != null) {

                            // The session is passed to the activity as a start calendar plus a
                            // duration, not as an end date.
                            val diff = SleepDateUtils.durationBetween(startCalendar, endCalendar)

                            intent.putExtra(
                                "manualSleepSessionItem",
                                ManualSleepSessionLocal(
                                    id = item.sessionId,
                                    sessionNotes = item.sessionNotes,
                                    startDateLocal = startCalendar,
                                    duration = diff
                                )
                            )

                            logsViewModel.navigate(
                                intent
                            )
                        }
                    }

                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Loading starts before collection begins, but the list is built only when
            // setupRequired emits.
            viewModel.loadSummary()

            val setupRequired = viewModel.setupRequired()
            // launchWhenStarted suspends collection while the view is below STARTED. It is tied to
            // the view lifecycle, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                setupRequired.collect {
                    setupElements()
                }
            }
        }

        private fun setupElements() {
            val dataSet = viewModel.summaryItems()
            val isEditable = viewModel.isEditable()
            // A new adapter is built from the current items and editability on every setup pass.
            snooSleepSummaryAdapter = SleepSummaryAdapter(dataSet, ::onSummaryItemClick, isEditable)

            sleepSummaryRecyclerViewLayoutManager = LinearLayoutManager(context)

            with(binding.sleepSummaryRecyclerView) {
                layoutManager = sleepSummaryRecyclerViewLayoutManager
                adapter = snooSleepSummaryAdapter

                addItemDecoration(DividerDecoration(context, R.drawable.divider))
            }

            // Both observers are bound to viewLifecycleOwner, so they stop delivering once the
            // view is destroyed.
            viewModel.refreshEvent().observe(viewLifecycleOwner, ::refreshSummary)
            viewModel.sessionRemovedEvent().observe(viewLifecycleOwner, ::handleSessionRemoved)

            setupSwipeHelper()
        }


        private fun setupSwipeHelper() {
            // The helper is built only when swiping is enabled, and no reference to it is kept
            // here.
            if (viewModel.isSwipeEnabled()) {
                SwipeDeleteHelper(
                    this, requireContext(),
                    binding.sleepSummaryRecyclerView
                )
            }
        }

        /**
         * The cache is cleared first, so the adapter refresh and currentSummary read new data.
         * Only then are the summary and its state published to logsViewModel.
         */
        private fun refreshSummary(arg: Unit) {
            viewModel.clearSummaryCache()
            snooSleepSummaryAdapter.refresh()
            refreshUi()
            logsViewModel.summaryLiveData().value = viewModel.currentSummary()
            logsViewModel.updateSummaryState(viewModel.summaryState())
        }

        /**
         * Clears the selection, then reruns the resume path with isInit true. That resyncs the
         * date and summary without logging the appear event, and a confirmation snackbar follows.
         */
        private fun handleSessionRemoved(removedSessionId: String) {
            logsViewModel.clearSelection()
            onFragmentResumed(isInit = true);
            showSessionRemovedSnackbar()
        }

        override fun onFragmentResumed(isInit: Boolean) {
            LogTag.log(
                TAG,
                " resumeFragment summary ${logsViewModel.selectedDate()}"
            )

            // The selected date is cut to the start of the day before viewModel uses it to pick
            // the summary.
            viewModel.updateDate(SleepDateUtils.startOfDay(logsViewModel.selectedDate()))
            logsViewModel.summaryLiveData().value = viewModel.currentSummary()
            // Only non-initial resumes count as the summary appearing. The init call from
            // handleSessionRemoved is skipped.
            if (!isInit) {
                Analytics.logEvent("snoo_summary_logs_did_appear")
            }
            // The base hook runs after the date and summary are updated here.
            super.onFragmentResumed(isInit)
        }

        private fun showSessionRemovedSnackbar() {
            (HbiSnackBar.Builder(
                getRootLayout(),
                getString(R.string.snackbar_sleep_session_removed)
            ))
                .setIcon(R.drawable.ic_filled_checkmark)
                .setMargin(resources.getDimensionPixelSize(R.dimen.general_margin))
                .setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.summary_session_confirm_snackbar
                    )
                )
                .build().show()
        }

        override fun onCalendarTapped() {
            super.onCalendarTapped()
            Analytics.logEvent("snoo_logs_summary_calendar_tap")
        }

        /**
         * Called from SwipeDeleteListener. Deletion happens only on the positive button, using the
         * position, dates and id captured when the dialog was built.
         */
        fun openDeleteSessionPopup(
            itemAdapterPosition: Int,
            startDate: Date,
            endDate: Date,
            sessionId: String,
            isManualSession: Boolean
        ) {
            AlertDialogHelper.alertDialog(
                requireContext(),
                false,
                title = getString(R.string.journal_confirm_delete_session),
                message = getString(R.string.general_delete_session_description),
                positiveButText = getString(R.string.general_delete),
                negativeButText = getString(R.string.general_cancel),
                themeResId = R.style.DeleteAlertDialogTheme,
                onPositiveButtonClicked = {
                    viewModel.deleteSession(
                        itemAdapterPosition,
                        startDate,
                        endDate,
                        sessionId,
                        isManualSession
                    )
                },
            )
        }

        /**
         * An informational dialog with a single acknowledge button and no action attached.
         */
        fun showSessionInProgressDialog() {
            AlertDialogHelper.alertDialog(
                requireContext(),
                false,
                title = getString(R.string.dialog_session_is_in_progress_title),
                message = getString(R.string.dialog_session_is_in_progress_description),
                positiveButText = getString(R.string.general_got_it),
                themeResId = R.style.AlertDialogLegalDisclaimerTheme
            )
        }

        /**
         * Keeps viewModel's selection in step when the base class reports a cleared selection.
         */
        override fun onSelectionCleared() {
            viewModel.resetSelection();
        }
    }
