package com.brileren.hbi.ui.journaling.feeding.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.ui.journaling.JournalingInnerTabBaseFragment
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalSharedViewModel
import com.brileren.hbi.ui.main.MainActivityViewModel
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.ui.widgets.HbiSnackBar
import com.brileren.hbi.utils.PopUpUtils
import java.util.Calendar

/**
 * Base of the feeding journal's add forms: the journal consent, the start-time checks, the cancel
 * confirmation and the messages, and the feeding journal's shared view model.
 */
abstract class FeedingJournalAddBaseFragment : JournalingInnerTabBaseFragment() {
    /**
     * These are activity-scoped, so every feeding form in the activity shares them.
     */
    private val sharedViewModel: FeedingJournalSharedViewModel by activityViewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /** The form's root, where its messages show. */
    abstract fun getContentView(): View

    /** Whether the form may be saved with durations only (no start time). */
    open fun allowsDurationOnly(): Boolean = true

    open fun noOpHook() {}

    fun activityViewModel() = sharedViewModel

    /**
     * The tab counts as visible only while the shared view model has the add tab selected.
     */
    override fun isTabVisible() = sharedViewModel.isAddTabSelected()

    /** The start may be neither in the future nor more than [startTimeLimit] days back; a pop-up says which. */
    fun isValidStartTime(calendar: Calendar): Boolean {
        // The future check runs first, so a time later than now is refused before its age is
        // checked.
        val message = when {
            calendar.after(Calendar.getInstance()) -> R.string.sleep_journal_future_time
            // startTimeLimit is negative, so adding it moves now back 30 days, and a start before
            // that is too old. For example, 29 days back passes and 31 days back fails.
            calendar.before(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, startTimeLimit) }) -> R.string.sleep_journal_start_too_old
            else -> return true
        }
        // The pop-up shows only on failure; callers just get false.
        PopUpUtils.showPopUp(context = requireContext(), title = getString(R.string.journal_error_title), body = getString(message), positiveText = getString(R.string.journal_popup_ok))
        return false
    }

    /** Saving needs the journal consent: without it, the pop-up offers to open it. */
    fun canSave(): Boolean {
        // With consent the check passes with no pop-up. Otherwise saving stops, and the positive
        // button asks the main activity's view model to open the journal consent.
        if (CommonData.TermsOfServiceData.hasConsent(ConsentType.TYPE_JOURNAL_AND_NOTES)) return true
        PopUpUtils.showPopUp(
            context = requireContext(),
            title = getString(R.string.journal_consent_title),
            body = getString(R.string.journal_consent_body),
            positiveText = getString(R.string.dcm_settings_title),
            negativeText = getString(R.string.gen_cancel),
            positiveButtonListener = { mainActivityViewModel.openJournalConsent.value = true }
        )
        return false
    }

    fun showCancelConfirmation(onConfirm: () -> Unit) {
        PopUpUtils.showPopUp(
            context = requireContext(),
            title = getString(R.string.journal_cancel_title),
            body = getString(R.string.journal_cancel_body),
            positiveText = getString(R.string.journal_discard),
            negativeText = getString(R.string.gen_cancel),
            positiveButtonListener = onConfirm
        )
    }

    fun showWarning(message: String) = HbiSnackBar.Builder(getContentView(), message).setIcon(R.drawable.ic_info).build().show()

    /** Tells that the session is saved. */
    fun onJournalSaved() =
        HbiSnackBar.Builder(getContentView(), getString(R.string.feeding_journal_saved)).setIcon(R.drawable.ic_journal_success).build().show()

    companion object {
        /** How many days back (negative) a session may start. */
        const val startTimeLimit = -30
    }
}
