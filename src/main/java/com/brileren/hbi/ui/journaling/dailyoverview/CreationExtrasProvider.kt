/*
 * Supplies view model creation extras, preferring whatever the caller's producer returns. Failing
 * that, it reads the lazy owner, which forces the owner to initialize on first use, and takes its
 * default extras when the owner offers them.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras: CreationExtras? = this.extrasProducer?.invoke()
        // A producer that returns null is handled the same as having no producer.
        if (defaultViewModelCreationExtras != null) {
            return defaultViewModelCreationExtras
        }
        // Without a producer, fall back to the owner's default extras, or none at all
        val factory = this.owner.value as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
