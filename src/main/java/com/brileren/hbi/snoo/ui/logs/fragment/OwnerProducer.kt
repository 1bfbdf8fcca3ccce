/*
 * Wraps an owner-producing function and calls it on every invoke, without caching the owner.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val producer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
