/*
 * Delegates every call to the wrapped producer and caches nothing, so each call re-runs that
 * producer.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke()
}
