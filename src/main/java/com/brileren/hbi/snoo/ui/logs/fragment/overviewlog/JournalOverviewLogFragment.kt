/*
 * Hosts the SNOO log screen inside a plain container view with a fixed id. The child fragment
 * added into it gets this fragment's own arguments unchanged, which callers build with
 * createArguments so the device sits under DEVICE_KEY.
 */
package com.brileren.hbi.snoo.ui.logs.fragment.overviewlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.brileren.hbi.R
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragment

/** Start of the SNOO log graph: shows the logs of the device it is given ([SnooLogFragment]). */
class JournalOverviewLogFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.snoo_log_fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adds the child only on first creation; after a restore the child fragment manager brings
        // the child back itself, and adding again would stack a second copy.
        if (savedInstanceState == null) childFragmentManager.commit {
            add(R.id.snoo_log_fragment_container, SnooLogFragment::class.java, arguments)
        }
    }

    companion object {
        const val DEVICE_KEY = "snoo_device_model"

        fun createArguments(device: SnooDeviceModel) = bundleOf(DEVICE_KEY to device)
    }
}
