package com.brileren.hbi.snoo.ui.logs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.brileren.hbi.R
import dagger.hilt.android.AndroidEntryPoint

/** The SNOO log tabs' host: shows the tab the navigator selects and opens the screens its tabs ask for. */
@AndroidEntryPoint
class SnooLogFragment : Hilt_SnooLogFragment() {
    private val viewModel: SnooLogFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.snoo_log_tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationEvent().observe(viewLifecycleOwner) { startActivity(it) }
        if (savedInstanceState == null) {
            viewModel.tabNavigator().currentTag().value = SnooLogFragmentViewModel.SUMMARY_TAG
            childFragmentManager.commit { add(R.id.snoo_log_tab_container, SnooSleepSummaryFragment::class.java, null) }
        }
    }
}
