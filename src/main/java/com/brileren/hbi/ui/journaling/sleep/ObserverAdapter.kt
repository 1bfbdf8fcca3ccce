/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value to it unchanged.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(
    private val function: (value: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters count as equal when they wrap the same function, so a new adapter built around
     * that function matches an earlier one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
