package com.brileren.hbi.snoo.ui.logs.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.brileren.hbi.snoo.ui.logs.viewmodel.SnooSleepWeeklyOverviewViewModel
import com.brileren.hbi.ui.BaseFragment
import com.hbi.core.logger.LogTag
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity

/** Base of the SNOO log tabs: their view model, the host's shared one, and the hooks the host drives. */
abstract class SnooSleepWeeklyBaseFragment : BaseFragment() {
    val viewModel: SnooSleepSummaryViewModel by viewModels()
    /**
     * The owner is the parent fragment, so all tabs share one instance. Outside a parent fragment,
     * requireParentFragment throws.
     */
    val logsViewModel: SnooLogFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val weeklyViewModel: SnooSleepWeeklyOverviewViewModel by viewModels()

    open fun isSummaryTabSelected(): Boolean = false

    open fun isWeeklyLogSelected(): Boolean = false

    open fun getRootLayout(): ViewGroup = requireView() as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logsViewModel.selectionCleared().observe(viewLifecycleOwner) { onSelectionCleared() }
    }

    override fun onResume() {
        super.onResume()
        // Only a summary or weekly tab reacts on resume. Both checks default to false, so a
        // subclass must override one.
        if (isSummaryTabSelected() || isWeeklyLogSelected()) onFragmentResumed(isInit = false)
    }

    /** The tab is shown (again); [isInit] when it reloads on its own. */
    open fun onFragmentResumed(isInit: Boolean) {
        refreshUi()
    }

    open fun onCalendarTapped() {}

    open fun onSelectionCleared() {}

    /** The tab shows only while it is the selected one. */
    fun refreshUi() {
        // Hidden when neither check holds.
        getRootLayout().isVisible = isSummaryTabSelected() || isWeeklyLogSelected()
    }

    /** The tab's header arrows: whether a later page exists. */
    fun updatePageIndicator() {
        // The header arrow state is taken from the weekly view model's current page.
        logsViewModel.nextAvailable.value = weeklyViewModel.getCurrentPageInfo().hasNext
    }

    /** The tab was tapped again while shown. */
    open fun onTabReselected() {}

    /** A page without the sleep-data consent was tapped: the consent screen (SnooLogDcmFragment) has no host yet. */
    fun onNoConsentClick() {
        LogTag.log(TAG, "sleep data consent missing")
    }

    fun onAddSleepSession() {
        logsViewModel.navigate(Intent(requireContext(), ManualSleepSessionActivity::class.java))
    }
}
