package com.brileren.hbi.ui.journaling.dailyoverview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider8(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * Reading the lazy here resolves the owner on first use, not when this provider is built.
     */
    override fun invoke(): ViewModelStore = this.owner.value.viewModelStore
}
