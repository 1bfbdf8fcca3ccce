/*
 * Lazily supplies a ViewModel factory: each call resolves the owner and uses its default factory
 * when the owner offers one, otherwise the fragment's default factory.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            // Reading ownerLazy.value initializes the owner on the first invoke, and the elvis
            // operator covers an owner that yields a null factory.
            owner.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
