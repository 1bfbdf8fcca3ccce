/*
 * Records a nursing session either with the live per-side timers in feedingTimers or by manual
 * entry of a start time, left and right durations and a last-used side. Manual values live in the
 * view model (start time, hours and minutes per side, lastBreast) and the screen follows them
 * through LiveData observers, while timer values are read straight from the timers component. Both
 * paths end in saveSession, which builds BreastFeedingData and hands it to
 * createBreastFeedingJournal; that method collects the view model's flow and resets only the mode
 * that was saved. binding is set in onCreateView and must exist before onViewCreated runs
 * bindViews and then setListeners.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment.nursing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastData
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingData
import com.brileren.hbi.databinding.FeedingJournalNursingAddFragmentBinding
import com.brileren.hbi.ui.journaling.feeding.fragment.FeedingJournalAddBaseFragment
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalNursingAddFragmentViewModel
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalNursingAddFragmentViewModel.LastBreast
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingEditSessionActivity
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingFeedingTimersComponent
import com.brileren.hbi.ui.main.MainActivityViewModel
import com.brileren.hbi.ui.widgets.HbiSnackBar
import com.brileren.hbi.ui.widgets.WheelTimePickerDialog
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.TimeUtils
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.ViewState
import java.util.Calendar
import java.util.Date

class FeedingJournalNursingAddFragment : FeedingJournalAddBaseFragment() {

    private val viewModel: FeedingJournalNursingAddFragmentViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FeedingJournalNursingAddFragmentBinding

    // Receives the start time picked in the edit session screen
    private val startTimeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            // The result comes back under "start_time_result", while the outgoing extra uses
            // START_TIME_KEY.
            val intent = result.data
            if (intent != null) {
                val calendar = intent.getSerializableExtra("start_time_result") as Calendar
                // A start time that the base fragment's isValidStartTime rejects is dropped, so
                // the timer keeps its previous start.
                if (isValidStartTime(calendar)) {
                    binding.feedingTimers.setStartTime(calendar.time)
                }
            }
        }
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // lifecycleOwner is the view's lifecycle, so LiveData used by binding expressions stops
        // updating once the view is destroyed.
        binding = FeedingJournalNursingAddFragmentBinding.inflate(layoutInflater).apply {
            viewModel = this@FeedingJournalNursingAddFragment.viewModel
            lifecycleOwner = this@FeedingJournalNursingAddFragment.viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setListeners()
    }

    override fun allowsDurationOnly(): Boolean = false

    override fun noOpHook() {
        // no-op
    }

    private fun bindViews() {
        // The two tags tell the timers component which timer belongs to the left side and which to
        // the right.
        binding.feedingTimers.setup(viewLifecycleOwner, TAG_LEFT_BREAST_TIMER, TAG_RIGHT_BREAST_TIMER)
        bindTimerControlButtons()
        bindManualControlButtons()
        // endTimeField shows the start-time row, labelled "start time" with an empty unit.
        binding.endTimeField.bind(viewModel.startTimeFieldData(), viewLifecycleOwner)
        viewModel.startTimeFieldData().firstRow().setLabel(getString(R.string.start_time))
        viewModel.startTimeFieldData().firstRow().setUnit("")
        // startTimeField shows the two duration rows, the first for the left side and the second
        // for the right.
        binding.startTimeField.bind(viewModel.durationFieldData(), viewLifecycleOwner)
        viewModel.setDurationRowTitles(
            requireContext().getString(R.string.left_breast_text),
            requireContext().getString(R.string.right_breast_text)
        )
        // Durations are shown as hours:minutes, so "00:00" is the empty value before any pick.
        viewModel.durationFieldData().apply {
            firstRow().setValueText("00:00")
            secondRow().setValueText("00:00")
            firstRow().setUnit(getString(R.string.gen_hrs))
            secondRow().setUnit(getString(R.string.gen_hrs))
        }
        // Shows the footer as the bare minutes text for zero, for example "0" followed by the
        // minutes suffix.
        setTotalMinutes(0)
    }

    /**
     * Splits a minute count into hours and remainder; for 135, hours = 2 and minutes = 15, giving
     * "2" + hours_short + " 15" + minutes_short. For 45, hours is 0, so the hours part is left out
     * and only "45" + minutes_short shows.
     */
    fun setTotalMinutes(minutesSum: Int) {
        val hours = minutesSum / 60
        val minutes = minutesSum % 60

        // Format total time
        val hoursPart = if (hours > 0) "$hours${getString(R.string.hours_short)} " else ""
        val minutesPart = "$minutes${getString(R.string.minutes_short)}"

        val formattedDuration = "$hoursPart$minutesPart"
        binding.footerText.text = formattedDuration
    }

    private fun setListeners() {
        observeTimerControlButtons()
        observeManuallyControlButtons()
        observeTimer()

        // Both buttons flip the same manual-mode flag, so either one switches between timer and
        // manual entry.
        binding.startTimerButtons.onClick = {
            viewModel.isManualMode().value = !viewModel.isManualMode().value
        }

        binding.endTimerButtons.onClick = {
            viewModel.isManualMode().value = !viewModel.isManualMode().value
        }

        viewModel.startTime().observe(viewLifecycleOwner) { calendar ->
            if (isValidStartTime(calendar!!)) {
                viewModel.startTimeFieldData().firstRow().setValueText(
                    DateUtils.formatDisplayTime(requireContext(), calendar)
                )
            }
        }

        // lastBreast sets both side buttons' styles and whether manual save is enabled; NONE or
        // any other value deselects both sides and disables save.
        viewModel.lastBreast().observe(viewLifecycleOwner) {
            when (it) {
                LastBreast.LAST_BREAST_LEFT -> {
                    setLeftBreastSelected(true)
                    setRightBreastSelected(false)
                    viewModel.manualControlButtonsState().setSaveEnabled(true)
                }
                LastBreast.LAST_BREAST_RIGHT -> {
                    setLeftBreastSelected(false)
                    setRightBreastSelected(true)
                    viewModel.manualControlButtonsState().setSaveEnabled(true)
                }
                else -> {
                    setLeftBreastSelected(false)
                    setRightBreastSelected(false)
                    viewModel.manualControlButtonsState().setSaveEnabled(false)
                }

            }
        }

        // Taps go through updateLastBreast, so choosing a side with no duration can select the
        // other side instead.
        binding.feedingJournalNursingAddLastBreastLeft.setOnClickListener {
            updateLastBreast(LastBreast.LAST_BREAST_LEFT)
        }

        binding.feedingJournalNursingAddLastBreastRight.setOnClickListener {
            updateLastBreast(LastBreast.LAST_BREAST_RIGHT)
        }

        binding.endTimeField.setFirstRowClickListener {
            val openTimeCalendar = Calendar.getInstance()
            // The picker opens at the chosen start time, or at now if none is set yet.
            val currentSelectedStartTime = viewModel.startTime().value?.time ?: Calendar.getInstance().time
            openTimeCalendar.time = currentSelectedStartTime

            // The earliest allowed date is now shifted by the base fragment's startTimeLimit.
            val minimumTime = DateUtils.shiftCalendar(Calendar.getInstance(), FeedingJournalAddBaseFragment.startTimeLimit).time
            showDateTimePicker(
                callback = ::onStartTimeSet,
                openTimeCalendar = openTimeCalendar,
                minimumDate = minimumTime
            )
        }

        binding.startTimeField.setFirstRowClickListener {
            // Declared before the dialog so the callbacks can capture it; it is assigned at 195
            // before show, so dismiss reaches the real dialog.
            var shownDialog: WheelTimePickerDialog? = null
            // After a pick, the left hours and minutes are stored, the row shows them as two-digit
            // "HH:MM", the last side is recomputed with LEFT as the hint, and the footer total is
            // refreshed.
            val dialog = WheelTimePickerDialog(
                openHour = viewModel.leftHours(),
                openMinute = viewModel.leftMinutes(),
                callback = { hours, minutes ->
                    viewModel.setLeftHours(hours)
                    viewModel.setLeftMinutes(minutes)
                    viewModel.durationFieldData().firstRow().setValueText(
                        TimeUtils.formatTwoDigitsValue(hours) + ":" + TimeUtils.formatTwoDigitsValue(minutes)
                    )
                    updateLastBreast(LastBreast.LAST_BREAST_LEFT)
                    setTotalMinutes(viewModel.totalMinutes())
                    shownDialog?.dismiss()
                },
                dismissCallback = {
                    shownDialog?.dismiss()
                }
            )
            shownDialog = dialog
            dialog.show(parentFragmentManager, "breastfeedingLeftDurationTimePicker")
        }

        binding.startTimeField.setSecondRowClickListener {
            // Same pattern as the left picker, writing the right-side values and using RIGHT as
            // the hint for the last side.
            var shownDialog: WheelTimePickerDialog? = null
            val dialog = WheelTimePickerDialog(
                openHour = viewModel.rightHours(),
                openMinute = viewModel.rightMinutes(),
                callback = { hours, minutes ->
                    viewModel.setRightHours(hours)
                    viewModel.setRightMinutes(minutes)
                    viewModel.durationFieldData().secondRow().setValueText(
                        TimeUtils.formatTwoDigitsValue(hours) + ":" + TimeUtils.formatTwoDigitsValue(minutes)
                    )
                    updateLastBreast(LastBreast.LAST_BREAST_RIGHT)
                    setTotalMinutes(viewModel.totalMinutes())
                    shownDialog?.dismiss()
                },
                dismissCallback = {
                    shownDialog?.dismiss()
                }
            )
            shownDialog = dialog
            dialog.show(parentFragmentManager, "breastfeedingRightDurationTimePicker")
        }
    }

    private fun observeManuallyControlButtons() {
        binding.startControlButtons.apply {
            setCancelClickListener {
                // Cancelling manual entry asks for confirmation and then resets the form without a
                // snackbar.
                showCancelConfirmation {
                    resetForm()
                }
            }

            setSaveClickListener {
                val startTime = viewModel.startTime().value?.time
                val note = binding.startInputEdit.text.toString()

                // Converts the picked hours and minutes to seconds in Int arithmetic before
                // toLong; 1 h 30 min gives 3600 + 1800 = 5400.
                val leftBreastDuration = ((viewModel.leftHours() * 3600) +
                        (viewModel.leftMinutes() * 60)).toLong()

                val rightBreastDuration = ((viewModel.rightHours() * 3600) +
                        (viewModel.rightMinutes() * 60)).toLong()

                val lastUsedBreast = viewModel.lastBreast().value

                // Maps the view-model enum to the component's side constants; with no side chosen
                // the empty string makes saveSession show the warning instead of saving.
                val lastUsedBreastMapped = when (lastUsedBreast) {
                    LastBreast.LAST_BREAST_LEFT -> JournalingFeedingTimersComponent.LEFT
                    LastBreast.LAST_BREAST_RIGHT -> JournalingFeedingTimersComponent.RIGHT
                    else -> {
                        Log.e(TAG, "Save feeding manually - last breast is empty")
                        ""
                    }
                }

                saveSession(startTime, note, leftBreastDuration, rightBreastDuration, lastUsedBreastMapped, false)
            }
        }
    }

    private fun observeTimer() {
        binding.feedingTimers.apply {
            // Timer save is enabled while paused and disabled again on resume, so a running
            // session must be paused before it can be saved.
            setOnFeedingPause {
                viewModel.timerControlButtonsState().setSaveEnabled(true)
            }

            setOnFeedingResume {
                viewModel.timerControlButtonsState().setSaveEnabled(false)
            }

            setOnEditTimeClick {
                val intent = Intent(requireContext(), JournalingEditSessionActivity::class.java)

                val startCalendar = Calendar.getInstance()
                // getStartTime is read as epoch milliseconds and wrapped in a Calendar for the
                // edit screen.
                startCalendar.time = Date(binding.feedingTimers.getStartTime())
                intent.putExtra(START_TIME_KEY, startCalendar)

                startTimeLauncher.launch(intent)
            }
        }
    }

    private fun observeTimerControlButtons() {
        binding.endControlButtons.apply {
            setCancelClickListener {
                showCancelConfirmation {
                    // Pauses on the last completed side before discarding, so the timers stop
                    // before they are reset.
                    binding.feedingTimers.pauseFeeding(binding.feedingTimers.getLastBreastUsedCompleted())
                    discardTimer()
                }
            }
            setSaveClickListener {
                val startTimeDate = Date(binding.feedingTimers.getStartTime())
                val note = binding.endInputEdit.text.toString()

                // The timers already report seconds, so no conversion is needed as on the manual
                // path.
                val leftBreastDurationSec = binding.feedingTimers.getLeftBreastFeedingDurationSec()
                val rightBreastDurationSec = binding.feedingTimers.getRightBreastFeedingDurationSec()

                val lastBreastUsed = binding.feedingTimers.getLastBreastUsed()

                saveSession(startTimeDate, note, leftBreastDurationSec, rightBreastDurationSec, lastBreastUsed, true)
            }
        }
    }

    private fun onStartTimeSet(startTimeCalendar: Calendar) {
        if (isValidStartTime(startTimeCalendar)) {
            // Setting the LiveData also fires the observer registered at 126, which writes the
            // same display text again.
            viewModel.startTime().value = startTimeCalendar
            viewModel.startTimeFieldData().firstRow().setValueText(
                DateUtils.formatDisplayTime(requireContext(), startTimeCalendar)
            )
        }
    }

    private fun bindTimerControlButtons() {
        binding.endControlButtons.bind(
            viewModel.timerControlButtonsState(),
            viewLifecycleOwner
        )
        // Resets the shared button state on each view creation, then enables save when a timer
        // session is still running or paused.
        viewModel.timerControlButtonsState().resetState()
        viewModel.timerControlButtonsState().setSaveEnabled(false)
        if (binding.feedingTimers.isTimerRunning() || binding.feedingTimers.isTimerPaused()) {
            viewModel.timerControlButtonsState().setSaveEnabled(true)
        }
    }

    private fun bindManualControlButtons() {
        binding.startControlButtons.bind(
            viewModel.manualControlButtonsState(),
            viewLifecycleOwner
        )
        // Manual save starts disabled and is enabled only by the lastBreast observer once a side
        // is set.
        viewModel.manualControlButtonsState().resetState()
        viewModel.manualControlButtonsState().setSaveEnabled(false)
    }

    private fun resetFormAfterSave() {
        resetForm()
    }

    private fun resetForm(shouldShowInfoSnackBar: Boolean = false) {
        // Clears the manual values in the view model; the observers then refresh the bound fields,
        // and the footer is set back to zero here.
        viewModel.resetManualEntry()
        setTotalMinutes(0)

        if (shouldShowInfoSnackBar) {
            HbiSnackBar.Builder(binding.root, getString(R.string.info_edit_reverted))
                .setIcon(R.drawable.ic_info)
                .setColor(ContextCompat.getColor(requireContext(), R.color.snackBarInfo))
                .build()
                .show()
        }
    }

    private fun resetTimerAfterSave() {
        // Marks the session complete in the timers component before clearing the view-model and
        // timer state.
        binding.feedingTimers.completeSession()
        discardTimer()
    }

    private fun discardTimer(shouldShowInfoSnackBar: Boolean = false) {
        viewModel.resetTimerSession()
        binding.feedingTimers.resetTimers()
        if (shouldShowInfoSnackBar) {
            HbiSnackBar.Builder(binding.root, getString(R.string.info_edit_reverted))
                .setIcon(R.drawable.ic_info)
                .setColor(ContextCompat.getColor(requireContext(), R.color.snackBarInfo))
                .build()
                .show()
        }
    }

    /**
     * Chooses the side to record from the hint and the stored durations. With both sides at 0:00
     * the result is NONE whatever the hint. For left 0:00, right 0:20 and hint LEFT, missingLeft
     * is true, so RIGHT is stored. A hint for a side that has time is kept as given.
     */
    fun updateLastBreast(lastBreast: LastBreast) {
        val missingLeft = (viewModel.leftHours() == 0) && (viewModel.leftMinutes() == 0)
        val missingRight = (viewModel.rightHours() == 0) && (viewModel.rightMinutes() == 0)
        if (missingLeft && missingRight) {
            viewModel.lastBreast().value = LastBreast.LAST_BREAST_NONE
            return
        }
        if (lastBreast == LastBreast.LAST_BREAST_LEFT) {
            if (missingLeft) {
                viewModel.lastBreast().value = LastBreast.LAST_BREAST_RIGHT
            } else {
                viewModel.lastBreast().value = LastBreast.LAST_BREAST_LEFT
            }
        }
        if (lastBreast == LastBreast.LAST_BREAST_RIGHT) {
            if (missingRight) {
                viewModel.lastBreast().value = LastBreast.LAST_BREAST_LEFT
            } else {
                viewModel.lastBreast().value = LastBreast.LAST_BREAST_RIGHT
            }
        }
    }

    private fun createBreastFeedingJournal(startTime: String, note: String, data: BreastFeedingData, isTimerSession: Boolean) {
        val flow = viewModel.createBreastFeeding(startTime, note, data)
        // launchWhenStarted pauses collection while the view is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect { viewState ->
                when (viewState) {
                    is ViewState.Loading -> {
                        showLoading()
                    }
                    is ViewState.Error -> {
                        // On error the loader is hidden and the form keeps its values so the user
                        // can retry.
                        showError(viewState.error)
                        hideLoading()
                    }
                    is ViewState.Success -> {
                        hideLoading()
                        onJournalSaved()
                        // Marks the journal as updated on the activity-scoped view model so other
                        // screens can react.
                        activityViewModel().setJournalUpdated(true)

                        AnalyticsHbi.trackEvent("save_nursing_session_success")
                        // Only the saved mode is reset, so a running timer survives a manual save
                        // and manual values survive a timer save.
                        if (isTimerSession) {
                            resetTimerAfterSave()
                        } else {
                            // quietly reset the fields to their defaults
                            resetFormAfterSave()
                        }
                    }
                }
            }
        }
    }

    private fun saveSession(
        startTime: Date?,
        note: String,
        leftBreastDurationSec: Long,
        rightBreastDurationSec: Long,
        lastUsedBreast: String,
        isTimerSession: Boolean
    ) {
        // Formats the possibly null start time for the API; a null or empty result blocks the save
        // at 447.
        val startTimeApiFormat = DateUtils.formatApiDate(startTime)

        // A side with zero seconds is sent as null rather than a zero-length BreastData. For left
        // 0 and right 600, the data becomes (lastUsedBreast, null, BreastData(600)).
        val leftBreastData = if (leftBreastDurationSec > 0) {
            BreastData(leftBreastDurationSec)
        } else {
            null
        }

        val rightBreastData = if (rightBreastDurationSec > 0) {
            BreastData(rightBreastDurationSec)
        } else {
            null
        }

        val breastFeedingData = BreastFeedingData(
            lastUsedBreast,
            leftBreastData,
            rightBreastData
        )

        // When the base fragment's canSave returns false, nothing is saved and no warning is
        // shown.
        if (canSave()) {
            if (startTimeApiFormat.isNullOrEmpty() || lastUsedBreast.isEmpty()) {
                showWarning(getString(R.string.feed_journal_snackbar_message))
            } else {
                createBreastFeedingJournal(startTimeApiFormat, note, breastFeedingData, isTimerSession)
            }
        }

    }

    private fun setLeftBreastSelected(isSelected: Boolean) {
        if (isSelected) {
            applySelectedStyle(binding.feedingJournalNursingAddLastBreastLeft)
        } else {
            applyUnselectedStyle(binding.feedingJournalNursingAddLastBreastLeft)
        }
    }

    private fun setRightBreastSelected(isSelected: Boolean) {
        if (isSelected) {
            applySelectedStyle(binding.feedingJournalNursingAddLastBreastRight)
        } else {
            applyUnselectedStyle(binding.feedingJournalNursingAddLastBreastRight)
        }
    }

    private fun applySelectedStyle(buttonTextView: TextView) {
        // Selected sides get the filled background and black text; unselected ones get the gray
        // outline and primaryGray text.
        buttonTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_lvl0_fill_radius_12)
        buttonTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    private fun applyUnselectedStyle(buttonTextView: TextView) {
        buttonTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.gray_stroke_12dp_radius_12dp)
        buttonTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryGray))
    }

    companion object {
        private const val TAG_LEFT_BREAST_TIMER = "feeding_timer_left_tag"
        private const val TAG_RIGHT_BREAST_TIMER = "feeding_timer_right_tag"
        /**
         * Extra name under which the current start Calendar is passed to the edit-session screen.
         */
        private const val START_TIME_KEY = "start_time"
    }

}
