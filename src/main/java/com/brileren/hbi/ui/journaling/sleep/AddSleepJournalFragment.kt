/*
 * Hosts the sleep tab for adding journal entries, in two ways: a live timer that the user starts
 * and stops, and a manual entry with separate start and end date pickers. User input first passes
 * through validators, which show an error pop-up and return false on the first failed check. Input
 * that passes goes to view-model calls that return flows, collected in the view lifecycle scope.
 * When a save or update reports an overlap, the user is asked to confirm an overwrite and the call
 * is repeated with force set to true. Errors arrive through the view model's view state; network
 * errors also reset the timer.
 */
package com.brileren.hbi.ui.journaling.sleep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.google.android.material.snackbar.Snackbar
import com.brileren.hbi.commSdk.error.api.NetworkError
import com.brileren.hbi.databinding.AddSleepJournalFragmentBinding
import com.brileren.hbi.ui.journaling.JournalingInnerTab
import com.brileren.hbi.ui.journaling.JournalingInnerTabBaseFragment
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingEditSessionActivity
import com.brileren.hbi.ui.journaling.sleep.viewmodel.AddSleepJournalFragmentViewModel
import com.brileren.hbi.ui.journaling.sleep.viewmodel.SleepJournalSharedViewModel
import com.brileren.hbi.ui.main.MainActivityViewModel
import com.brileren.hbi.ui.widgets.HbiSnackBar
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.PopUpUtils
import com.brileren.hbi.utils.hideKeyboard
import com.hbi.core.HbiError
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

/**
 * Fragment for adding sleep journal entries.
 *
 * This fragment allows users to track sleep with a timer or manually enter sleep journal entries,
 * including start and end times, and provides validation for date ranges and session overlaps.
 */
@AndroidEntryPoint
class AddSleepJournalFragment : JournalingInnerTabBaseFragment() {
    /**
     * Assigned in onCreateView and read by almost every other method, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: AddSleepJournalFragmentBinding

    /**
     * Scoped to this fragment; holds the session id, the manual start and end calendars, the note
     * and the control states that the listeners read and write.
     */
    private val viewModel: AddSleepJournalFragmentViewModel by viewModels()
    /**
     * Activity-scoped; supplies the inner-tab state used by isTabVisible and by the success
     * snackbar's close action.
     */
    private val sharedViewModel: SleepJournalSharedViewModel by activityViewModels()
    /**
     * Only its openJournalConsent flag is touched here, from the consent pop-up's positive button.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated from the fragment's own layoutInflater; the container parameter is not used.
        binding = AddSleepJournalFragmentBinding.inflate(layoutInflater)
        binding.apply {
            viewModel = this@AddSleepJournalFragment.viewModel
            // Setting the lifecycle owner lets data-binding expressions observe the view model's
            // LiveData only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            endControls.bind(this@AddSleepJournalFragment.viewModel.ongoingControls, viewLifecycleOwner)
            startControls.bind(this@AddSleepJournalFragment.viewModel.entryControls, viewLifecycleOwner)
            selectableField.bind(this@AddSleepJournalFragment.viewModel.timeFields, viewLifecycleOwner)
        }
        // Gives the view model the localized labels for the two selectable time rows each time the
        // view is created.
        viewModel.setTimeLabels(
            startLabel = requireContext().getString(R.string.journal_start_label),
            endLabel = requireContext().getString(R.string.journal_end_label)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Tapping any otherwise unhandled area of the root view dismisses the soft keyboard.
        view.setOnClickListener {
            it.hideKeyboard()
        }
    }

    override fun onFragmentShown() {
        // Re-run on every showing, so the tab label is restored and the current session is queried
        // again.
        sharedViewModel.setInnerTabLabel(requireContext().getString(R.string.journal_sleep_title))
        getCurrentSession()
    }

    override fun isTabVisible(): Boolean {
        // True only while the shared inner-tab state points at the add-journal tab.
        return sharedViewModel.innerTabsState.currentTab.value == JournalingInnerTab.ADD_JOURNAL
    }

    private fun initialize() {
        // All three steps use viewLifecycleOwner or binding, so initialize must run after the view
        // has been created, as onViewCreated does.
        initializeSleepTimer()
        collectErrorFlow()
        setListeners()
    }

    /**
     * Loads the current sleep session.
     */
    private fun getCurrentSession() {
        // Only a null session acts, by resetting the timer and clearing the note; a non-null
        // session leaves the timer as it is.
        val currentSession = viewModel.currentSleepSession()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            currentSession.collect { session ->
                if (session == null) {
                    resetTimer()
                }
            }
        }
    }

    companion object

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which activity-result registration requires. Results other than RESULT_OK, or with no data,
     * are ignored.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    val calendarStart = (getSerializableExtra("start_time_result") as Calendar)
                    val calendarEnd = (getSerializableExtra("end_time_result") as Calendar)
                    // Start is checked before end, and && stops at the first failure, so at most
                    // one future-time pop-up appears.
                    if (validateNotFuture(calendarStart) && validateNotFuture(calendarEnd)) {
                        val startTime = calendarStart.time
                        val endTime = calendarEnd.time
                        // Only a range that passes the future check and the ordering check reaches
                        // setCalendarRange; limits and span length are not checked on this path.
                        if (validateStartBeforeEnd(startTime, endTime)) {
                            setCalendarRange(calendarStart, calendarEnd)
                        }
                    }
                }
            }
        }

    /**
     * Validates session dates against consent, date limits, ordering, and overlap.
     */
    private fun validateAll(startDate: Date, endDate: Date): Boolean {
        // Checks short-circuit in this order, so only the first failure shows a pop-up; a user
        // without consent sees only the consent pop-up. Used by the manual save.
        return validateConsent() &&
                validateDateLimits(startDate, endDate) &&
                validateStartBeforeEnd(startDate, endDate) &&
                validateOverlap(startDate, endDate)
    }

    /**
     * Validates session dates against date limits, ordering, and overlap.
     */
    private fun validateDates(startDate: Date, endDate: Date): Boolean {
        // Same chain without the consent check. It is used by the timer save, whose consent check
        // happens in onSleepStart.
        return validateDateLimits(startDate, endDate) &&
                validateStartBeforeEnd(startDate, endDate) &&
                validateOverlap(startDate, endDate)
    }

    private fun validateConsent(): Boolean {
        // Returns false whenever consent is missing, whichever pop-up button the user then
        // presses; the positive button only raises the main activity's consent flag.
        val hasConsent = viewModel.hasJournalConsent()
        if (!hasConsent) {
            PopUpUtils.showPopUp(
                context = requireContext(),
                title = getString(R.string.journal_consent_title),
                body = getString(R.string.journal_consent_body),
                positiveText = requireContext().getString(R.string.dcm_settings_title),
                negativeText = requireContext().getString(R.string.gen_cancel),
                positiveButtonListener = { mainActivityViewModel.openJournalConsent.value = true }
            )

            return false
        }
        return true
    }

    /**
     * Validates that a date is not in the future.
     */
    private fun validateNotFuture(calendar: Calendar): Boolean {
        // Compared with the moment of the call, and after is strict: a time one minute ahead
        // fails, while the current instant passes.
        if (calendar.after(Calendar.getInstance())) {
            showErrorPopUp(getString(R.string.sleep_journal_future_time))
            return false
        }
        return true
    }

    /**
     * Checks only the length of the span through the view model. Overlap with stored sessions is
     * checked separately by checkSleepSessionOverlap in the manual save listener.
     */
    private fun validateOverlap(startDate: Date, endDate: Date): Boolean {
        // A span over a day is reported ahead of one under five minutes. An empty message means
        // neither was found.
        val message = if (viewModel.isSpanOverOneDay(startDate, endDate)) {
            getString(R.string.sleep_journal_over_one_day)
        } else if (viewModel.isSpanUnderFiveMinutes(startDate, endDate)) {
            getString(R.string.sleep_journal_under_five_minutes)
        } else {
            ""
        }
        if (message.isEmpty()) {
            return true
        }
        showErrorPopUp(message)
        return false
    }

    private fun validateStartBeforeEnd(startDate: Date, endDate: Date): Boolean {
        // Rejects any pair the view model does not report as end-after-start, and shows the
        // start-after-end message.
        if (!viewModel.isEndAfterStart(startDate, endDate)) {
            showErrorPopUp(getString(R.string.sleep_journal_start_after_end))
            return false
        }
        return true
    }

    private fun validateDateLimits(startDate: Date, endDate: Date): Boolean {
        // Start is checked before end, each with its own message, so an old start hides an old
        // end.
        if (!viewModel.isWithinMaxDays(startDate)) {
            showErrorPopUp(requireContext().getString(R.string.sleep_journal_start_too_old))
            return false
        }
        if (!viewModel.isWithinMaxDays(endDate)) {
            showErrorPopUp(requireContext().getString(R.string.sleep_journal_end_too_old))
            return false
        }
        return true
    }

    private fun showErrorPopUp(message: String) {
        // Single OK button with no listener, so the pop-up only informs and dismisses.
        PopUpUtils.showPopUp(
            context = requireContext(),
            title = requireContext().getString(R.string.journal_error_title),
            body = message,
            positiveText = requireContext().getString(R.string.journal_popup_ok)
        )
    }

    /**
     * The default (false) resets silently. That is how the session check, network errors, failed
     * starts and deletions call it; onSleepEnd passes true for a session that is too short.
     */
    private fun resetTimer(shouldShowInfoSnackBar: Boolean = false) {
        binding.sleepTimer.reset()
        viewModel.clearNote()

        // Without the flag, the reset and the cleared note are the whole effect.
        if (!shouldShowInfoSnackBar) return

        HbiSnackBar.Builder(
            rootView = binding.root,
            text = getString(R.string.sleep_journal_too_short),
        )
            .setIcon(R.drawable.ic_journal_info)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.journal_info_text))
            .build()
            .show()
    }

    private fun updateStartTime(startTimeCalendar: Calendar) {
        // Only calendars that are not in the future are written, so the LiveData observers below
        // receive only accepted values from this path.
        if (validateNotFuture(startTimeCalendar)) {
            viewModel.startCalendar.value = startTimeCalendar
        }
    }

    private fun updateEndTime(endTimeCalendar: Calendar) {
        if (validateNotFuture(endTimeCalendar)) {
            viewModel.endCalendar.value = endTimeCalendar
        }
    }

    private fun setListeners() {
        // After the user confirms, the draft session is removed on the server through
        // cancelManualSession.
        binding.endControls.setCancelClickListener {
            // User pressed the cancel button, show confirmation dialog.
            showCancelConfirmation { cancelManualSession() }
        }

        binding.endControls.setSaveClickListener {
            // Get sleep start and end timestamps directly from the timer.
            val startTime = Date(binding.sleepTimer.sleepingStartTime)
            val endTime = Date(binding.sleepTimer.sleepingEndTime)
            val formattedStart = DateUtils.formatDateTime(startTime)
            val formattedEnd = DateUtils.formatDateTime(endTime)
            val sessionId = viewModel.getSessionId()

            // Even after validation passes, nothing is sent unless both times format to non-empty
            // strings and a session id exists. The id exists only after onSleepStart recorded a
            // confirmed start.
            if (validateDates(startTime, endTime)) {
                if (!formattedStart.isNullOrEmpty() &&
                    !formattedEnd.isNullOrEmpty() &&
                    sessionId != null
                ) {
                    updateManualSession(sessionId, formattedStart, formattedEnd)
                }
            } else {
                Logger.logError(TAG, "Add sleep journal timer - save click listener - validation fail")
            }
        }

        // Both manual timer views toggle the same detailVisible flag, so a tap on either flips it,
        // for example from true to false.
        binding.manualStartTimer.onClick = {
            viewModel.detailVisible.value = !viewModel.detailVisible.value
        }

        binding.manualEndTimer.onClick = {
            viewModel.detailVisible.value = !viewModel.detailVisible.value
        }

        binding.selectableField.setFirstRowClickListener {
            // A fresh Calendar is used so the picker works on a copy rather than on the stored
            // value; it opens at the current start, or at now when none is set.
            val openCalendar = Calendar.getInstance()
            openCalendar.time = viewModel.startCalendar.value?.time ?: Calendar.getInstance().time

            showDateTimePicker(
                { updateStartTime(it) },
                openCalendar,
                DateUtils.addDays(Calendar.getInstance(), 1).time,
            )
        }

        binding.selectableField.setSecondRowClickListener {
            val openCalendar = Calendar.getInstance()
            openCalendar.time = viewModel.endCalendar.value?.time ?: Calendar.getInstance().time

            showDateTimePicker(
                { updateEndTime(it) },
                openCalendar,
                DateUtils.addDays(Calendar.getInstance(), 1).time,
            )
        }

        // Update calendar view when observing.
        viewModel.startCalendar.observe(viewLifecycleOwner) {
            // A future start is rejected here as well, leaving the row text and the view model's
            // date state unchanged.
            if (!validateNotFuture(it)) return@observe
            viewModel.timeFields.firstRow.updateValue(DateUtils.formatDateTime(requireContext(), it))
            // Called after the row text is updated, for both start and end changes.
            viewModel.onDatesChanged()
        }

        viewModel.endCalendar.observe(viewLifecycleOwner) {
            viewModel.timeFields.secondRow.updateValue(DateUtils.formatDateTime(requireContext(), it))
            viewModel.onDatesChanged()
        }

        // This cancel clears only the note after confirmation; the calendars and the server are
        // not touched.
        binding.startControls.setCancelClickListener {
            // User pressed the cancel button, show confirmation dialog.
            showCancelConfirmation {
                viewModel.clearNote()
            }
        }

        binding.startControls.setSaveClickListener {
            // Both calendars must be set; otherwise the save only logs.
            val startTime = viewModel.startCalendar.value?.time
            val endTime = viewModel.endCalendar.value?.time

            if (startTime != null && endTime != null) {
                val formattedStart = DateUtils.formatDateTime(startTime)
                val formattedEnd = DateUtils.formatDateTime(endTime)

                // Formatting runs before validateAll, so an empty formatted string skips every
                // validation pop-up and only logs.
                if (!formattedStart.isNullOrEmpty() && !formattedEnd.isNullOrEmpty() &&
                    validateAll(startTime, endTime)
                ) {
                    val sleepSessionRange = viewModel.checkSleepSessionOverlap(formattedStart, formattedEnd)
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        // A non-empty overlap range asks for confirmation before saving with force
                        // set to true; a null or empty range saves directly.
                        sleepSessionRange.collect { sleepRange ->
                            if (sleepRange != null && !sleepRange.isEmpty()) {
                                showDeleteConfirmation {
                                    saveManualSleepSession(formattedStart, formattedEnd, true)
                                }
                            } else {
                                saveManualSleepSession(formattedStart, formattedEnd)
                            }
                        }
                    }
                } else {
                    Logger.logError(TAG, "Save manual sleep session, formatted start or end time is null or empty")
                }
            } else {
                Logger.logError(TAG, "Save manual sleep session, start or end time is null")
            }
        }
    }

    /**
     * Handles error flow from the view model.
     */
    private fun collectErrorFlow() {
        val errorFlow = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only ViewState.Error values act; all other states pass through ignored.
            errorFlow.collect { error ->
                (error as? ViewState.Error)?.let { handleError(it.error) }
            }
        }
    }

    private fun handleError(error: HbiError) {
        Logger.logError(TAG, error.toString())
        // Network errors also reset the timer and its note before showing the network snackbar;
        // any other error goes to the base class's showError.
        if (error is NetworkError) {
            resetTimer()
            HbiSnackBar.Builder(
                rootView = binding.root,
                text = getString(R.string.journal_network_error),
            )
                .setIcon(R.drawable.ic_journal_network_error)
                .build()
                .show()
        } else {
            showError(binding.root, error)
        }
    }

    /**
     * Initializes the sleep timer UI and binds to start/end sleep time edits.
     */
    private fun initializeSleepTimer() {
        // Binds the timer to the view lifecycle under a fixed tag string.
        binding.sleepTimer.bindTimer(viewLifecycleOwner, "SLEEP_TIMER_TAG")

        // A timer already stopped when the view is created gets its save and cancel controls
        // enabled, so the finished session can still be saved or discarded.
        if (binding.sleepTimer.isStopped()) {
            viewModel.ongoingControls.setEnabled(true)
        }

        binding.sleepTimer.onEditTimeClick = {
            val intent = Intent(requireContext(), JournalingEditSessionActivity::class.java)
            if (binding.sleepTimer.isPlaying()) {
                Calendar.getInstance().apply {
                    time = Date(binding.sleepTimer.sleepingStartTime)
                    intent.putExtra("start_time", this)
                }
            }
            if (binding.sleepTimer.isStopped()) {
                Calendar.getInstance().apply {
                    time = Date(binding.sleepTimer.sleepingStartTime)
                    intent.putExtra("start_time", this)
                }
                Calendar.getInstance().apply {
                    time = Date(binding.sleepTimer.sleepingEndTime)
                    intent.putExtra("end_time", this)
                }
            }
            startActivityLauncher.launch(intent)
        }

        binding.sleepTimer.onSleepStart = {
            // Without consent, the timer that was just started is reset at once. With consent, it
            // is also reset if the server does not confirm the start; a confirmed start keeps the
            // session's id for the start-time edit and the save.
            if (validateConsent()) {
                val sleepSessions = viewModel.startSleepSession()
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    sleepSessions.collect { started ->
                        viewModel.setSessionId(started.sessionId.takeIf { started.success })
                        if (!started.success) {
                            resetTimer()
                        }
                    }
                }
            } else {
                resetTimer()
            }
        }
        binding.sleepTimer.onSleepEnd = {
            val sleepEntries = viewModel.stopSleepSession()
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // The flow reports whether the stopped session was long enough; false resets the
                // timer and shows the too-short snackbar.
                sleepEntries.collect { isLongEnough ->
                    if (!isLongEnough) {
                        resetTimer(true)
                    }
                }
            }
        }
    }

    /**
     * Saves a manual sleep journal entry after creating or editing.
     */
    private fun saveManualSleepSession(
        startTimeString: String,
        endTimeString: String,
        force: Boolean = false,
    ) {
        // Only a true result shows the success snackbar; false does nothing here.
        val saveSleepSession = viewModel.createManualSleepSession(startTimeString, endTimeString, force)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            saveSleepSession.collect { isSaved ->
                if (isSaved) {
                    showSuccessSnackBar()
                }
            }
        }
    }

    private fun updateSessionStartTime(startTime: Date, force: Boolean = false) {
        val formattedStartTime = DateUtils.formatDateTime(startTime)
        // A time that formats to null or empty is skipped without a message.
        if (!formattedStartTime.isNullOrEmpty()) {
            val saveSleepSession = viewModel.updateSleepSessionStart(formattedStartTime, force)
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                saveSleepSession.collect { hasOverlap ->
                    if (hasOverlap) {
                        // Retrying with force set to true after confirmation lets the update
                        // overwrite the overlapping sessions; no result without overlap shows
                        // anything.
                        showDeleteConfirmation { updateSessionStartTime(startTime, true) }
                    }
                }
            }
        }
    }

    private fun showDeleteConfirmation(positiveButtonClick: () -> Unit) {
        // The positive button runs the callback; cancel closes the pop-up with no further action.
        PopUpUtils.showPopUp(
            context = requireContext(),
            title = requireContext().getString(R.string.sleep_journal_overwrite_title),
            body = requireContext().getString(R.string.sleep_journal_overwrite_body),
            positiveText = requireContext().getString(R.string.journal_overwrite),
            negativeText = requireContext().getString(R.string.gen_cancel),
            positiveButtonListener = positiveButtonClick
        )
    }

    /**
     * Shows a cancel confirmation dialog and executes the callback on confirm.
     */
    private fun showCancelConfirmation(positiveButtonClick: () -> Unit) {
        PopUpUtils.showPopUp(
            context = requireContext(),
            title = requireContext().getString(R.string.journal_cancel_title),
            body = requireContext().getString(R.string.journal_cancel_body),
            positiveText = requireContext().getString(R.string.journal_discard),
            negativeText = requireContext().getString(R.string.gen_cancel),
            positiveButtonListener = positiveButtonClick
        )
    }

    /**
     * Sets the selected start and end times for the sleep timer.
     */
    private fun setCalendarRange(
        calendarStart: Calendar?,
        calendarEnd: Calendar?,
    ) {
        // While playing, only the start time matters, and it is sent to the server only when a
        // session id exists.
        if (binding.sleepTimer.isPlaying() && calendarStart != null) {
            // Validate and save session here for sleep start.
            (viewModel.getSessionId())?.let {
                updateSessionStartTime(calendarStart.time)
            }
        } else if (binding.sleepTimer.isStopped() && calendarStart != null && calendarEnd != null) {
            // A stopped timer gets both times applied to the timer itself; no server call is made
            // here, and the change is saved later through the save button.
            binding.sleepTimer.editSleepTimes(calendarStart.time, calendarEnd.time)
        } else {
            val formattedStart = if (calendarStart != null) {
                DateUtils.formatDateTime(calendarStart.time)
            } else null

            val formattedEnd = if (calendarEnd != null) {
                DateUtils.formatDateTime(calendarEnd.time)
            } else null

            // Any other combination, such as a missing calendar for the timer's state, is only
            // logged with both states and the formatted times.
            Logger.logError(
                TAG,
                "setCalendarStartEnd - Unhandled case " +
                        "- isPlaying: " + binding.sleepTimer.isPlaying() +
                        ", isStopped: " + binding.sleepTimer.isStopped() +
                        ", calendarStart: " + formattedStart +
                        ",calendarEnd: " + formattedEnd
            )
        }

    }

    /**
     * Shows a snackbar confirming successful save and provides navigation control.
     */
    private fun showSuccessSnackBar() {
        // Declared before being assigned so that the close listener, built inside the same
        // expression, can refer to the finished snackbar.
        var successSnackBar: Snackbar? = null
        successSnackBar = HbiSnackBar.Builder(
            rootView = binding.root,
            text = getString(R.string.sleep_journal_saved),
        )
            .setIcon(R.drawable.ic_journal_success)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.journal_success_text))
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.journal_success_background
                )
            )
            .setCloseIcon(R.drawable.ic_journal_close)
            .setCloseClickListener {
                successSnackBar?.dismiss()
                // Closing also switches the shared tab state to the summary.
                sharedViewModel.innerTabsState.showSummary()
            }
            .setShowCloseButton(true)
            .setActionText(getString(R.string.journal_view_list))
            .build()
            .show()
    }

    /**
     * Updates a manual sleep journal entry after editing.
     */
    private fun updateManualSession(
        sessionId: String,
        startTimeString: String,
        endTimeString: String,
        force: Boolean = false,
    ) {
        // Like updateSessionStartTime, but the no-overlap result also shows the success snackbar;
        // after confirmation, the forced retry goes through the same collector.
        val updateSleepSession = viewModel.updateManualSleepSession(sessionId, startTimeString, endTimeString, force)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            updateSleepSession.collect { hasOverlap ->
                if (hasOverlap) {
                    showDeleteConfirmation {
                        updateManualSession(sessionId, startTimeString, endTimeString, true)
                    }
                } else {
                    showSuccessSnackBar()
                }
            }
        }
    }

    /**
     * Cancels a manual sleep journal entry.
     */
    private fun cancelManualSession() {
        val currentDraft = viewModel.currentSleepSessionId()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only a non-null current session id is deleted; with none, confirming the cancel has
            // no effect here.
            currentDraft.collect { sessionId ->
                if (sessionId != null) {
                    deleteManualSession(sessionId)
                }
            }
        }
    }

    /**
     * Deletes a manual sleep journal entry.
     */
    private fun deleteManualSession(sessionId: String) {
        val deleteSleepSession = viewModel.deleteSleepSession(sessionId)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            deleteSleepSession.collect { isDeleted ->
                if (isDeleted) {
                    resetTimer()
                }
            }
        }
    }
}
