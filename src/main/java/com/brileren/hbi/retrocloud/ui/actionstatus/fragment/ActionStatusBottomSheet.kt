/*
 * Bottom sheet that shows a single line of text chosen by the ActionStatusType passed in its
 * arguments.
 */
package com.brileren.hbi.retrocloud.ui.actionstatus.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brileren.hbi.R
import com.brileren.hbi.appmanagement.AppManager
import com.brileren.hbi.retrocloud.ui.actionstatus.model.ActionStatusType
import com.brileren.hbi.ui.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The status of a RetroCloud action (the hub's provisioning), opened with its `actionStatusType`. */
@AndroidEntryPoint
class ActionStatusBottomSheet : Hilt_ActionStatusBottomSheet() {

    @Inject
    lateinit var appManager: AppManager

    /**
     * Read from the arguments on each access: requireArguments throws when there are none, and the
     * cast fails when the "actionStatusType" entry is missing or of another type.
     */
    val actionStatusType: ActionStatusType
        get() = requireArguments().getSerializable("actionStatusType") as ActionStatusType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupBottomSheet()
        return inflater.inflate(R.layout.action_status_bottom_sheet, container, false).apply {
            findViewById<TextView>(R.id.action_status_text).setText(
                when (actionStatusType) {
                    // The when is exhaustive over the enum, so a new ActionStatusType will not
                    // compile until it gets a string here.
                    ActionStatusType.PROVISION -> R.string.action_status_provision
                }
            )
        }
    }
}
