/*
 * Gives the activity-level ViewModelStore for the owner fragment, which must be attached when this
 * runs.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProviderB(private val owner: Fragment) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
