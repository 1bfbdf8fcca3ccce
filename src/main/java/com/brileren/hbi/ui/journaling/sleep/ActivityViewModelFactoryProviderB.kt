/*
 * Supplies the host activity's default factory on demand. Call it only while the fragment is
 * attached, or requireActivity throws.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProviderB(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
