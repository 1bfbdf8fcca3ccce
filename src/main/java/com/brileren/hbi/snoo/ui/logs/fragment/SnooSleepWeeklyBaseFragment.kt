package com.brileren.hbi.snoo.ui.logs.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.brileren.hbi.ui.BaseFragment
import com.brileren.hbi.ui.manualsleepsessions.activity.ManualSleepSessionActivity

/** Base of the SNOO log tabs: their view model, the host's shared one, and the hooks the host drives. */
abstract class SnooSleepWeeklyBaseFragment : BaseFragment() {
    val viewModel: SnooSleepSummaryViewModel by viewModels()
    val logsViewModel: SnooLogFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    abstract fun isSummaryTabSelected(): Boolean

    abstract fun getRootLayout(): ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logsViewModel.selectionCleared().observe(viewLifecycleOwner) { onSelectionCleared() }
    }

    override fun onResume() {
        super.onResume()
        if (isSummaryTabSelected()) onFragmentResumed(isInit = false)
    }

    /** The tab is shown (again); [isInit] when it reloads on its own. */
    open fun onFragmentResumed(isInit: Boolean) {
        refreshUi()
    }

    open fun onCalendarTapped() {}

    open fun onSelectionCleared() {}

    /** The tab shows only while it is the selected one. */
    fun refreshUi() {
        getRootLayout().isVisible = isSummaryTabSelected()
    }

    fun onAddSleepSession() {
        logsViewModel.navigate(Intent(requireContext(), ManualSleepSessionActivity::class.java))
    }
}
