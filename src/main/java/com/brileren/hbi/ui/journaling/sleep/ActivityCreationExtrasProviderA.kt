/*
 * Supplies CreationExtras for an activity-scoped view model. It uses the given producer when there
 * is one, otherwise the host activity's defaults. requireActivity throws if the fragment is
 * detached.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProviderA(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
        }
}
