package com.brileren.hbi.ui

import android.view.View
import com.brileren.hbi.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.HbiError
import com.hbi.core.TagInterface
import com.hbi.core.logger.LogTag
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Base of the app's bottom sheets; the Hilt component comes from the manager its Hilt_ subclass holds. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder, TagInterface {

    /**
     * Given by the Hilt_ subclass. componentManager() only returns it.
     */
    abstract fun getComponentManager(): FragmentComponentManager

    override fun componentManager() = getComponentManager()

    /** Opens the sheet fully expanded, with no half-open state. */
    fun setupBottomSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With this set, dragging the expanded sheet down hides it rather than stopping at a
            // collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The full error only goes to the log under TAG. The user sees the general message.
     */
    fun showError(view: View, error: HbiError) {
        LogTag.error(TAG, "Call failed: $error")
        Snackbar.make(view, R.string.general_error, Snackbar.LENGTH_LONG).show()
    }
}
