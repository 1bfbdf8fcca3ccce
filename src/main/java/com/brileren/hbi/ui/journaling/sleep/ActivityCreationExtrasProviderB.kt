/*
 * Gives CreationExtras from the optional producer, falling back to the host activity's default
 * extras. The fragment must be attached, since requireActivity throws otherwise.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProviderB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
        }
}
