/*
 * Resolves CreationExtras when called. The supplied provider's non-null result wins; otherwise the
 * owner's default extras are used if it has a default factory, or empty extras if not. Either
 * fallback forces the lazy owner.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
