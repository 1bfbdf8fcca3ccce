/*
 * Supplies CreationExtras for a view model: a non-null result from the optional producer wins,
 * otherwise the owner's default extras, or CreationExtras.Empty when the owner has no defaults.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
