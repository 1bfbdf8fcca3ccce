/*
 * Forwards every call to the wrapped provider, so the owner is looked up anew each time.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
