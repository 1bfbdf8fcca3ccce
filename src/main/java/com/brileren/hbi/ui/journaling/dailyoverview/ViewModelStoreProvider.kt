/*
 * Returns the store of the lazily resolved owner; the first call initializes the owner, and later
 * calls reuse it.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.owner.value.viewModelStore
}
