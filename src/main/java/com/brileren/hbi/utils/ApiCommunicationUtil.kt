package com.brileren.hbi.utils

import com.hbi.core.HbiError
import com.hbi.core.ViewState

object ApiCommunicationUtil {

    /** Several call states seen as one: a success when all succeeded, else the first error, if any. */
    data class CombinedState(val isSuccess: Boolean, val error: HbiError?)

    fun combineStates(states: List<ViewState<*>>): CombinedState = CombinedState(
        isSuccess = states.all { it is ViewState.Success },
        error = states.firstNotNullOfOrNull { (it as? ViewState.Error)?.error }
    )
}
