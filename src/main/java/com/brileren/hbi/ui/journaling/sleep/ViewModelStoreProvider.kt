/*
 * Returns the owner's ViewModelStore, which forces the lazy owner to initialize on the first call.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
