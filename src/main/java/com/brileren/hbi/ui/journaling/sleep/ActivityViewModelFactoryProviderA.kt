/*
 * Lazily returns the host activity's default ViewModelProvider.Factory, so view models requested
 * through it are built by the activity's factory.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProviderA(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
