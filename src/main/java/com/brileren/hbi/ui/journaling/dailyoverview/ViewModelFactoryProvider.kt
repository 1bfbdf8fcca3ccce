/*
 * Supplies the factory used to build view models by checking the lazily resolved owner first.
 * Reading the owner initializes it on the first call, and later calls reuse the same owner.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here, so
        // the code falls through to the fragment.
        val factoryOwner = this.owner.value as? HasDefaultViewModelProviderFactory
        val ownerFactory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
        if (ownerFactory != null) {
            return ownerFactory
        }
        // The owner has no factory of its own, so use the fragment's
        return this.fragment.defaultViewModelProviderFactory
    }
}
