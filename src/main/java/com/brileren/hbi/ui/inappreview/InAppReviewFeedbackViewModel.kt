/*
 * Submits review feedback with an app version through the injected use case, raising a sending
 * flag beforehand that the UI can observe.
 */
package com.brileren.hbi.ui.inappreview

import androidx.lifecycle.ViewModel
import com.brileren.hbi.commSdk.api.data.inappreview.FeedbackRequestData
import com.brileren.hbi.commSdk.usecase.common.api.ReviewFeedbackUseCase
import com.hbi.core.Either
import com.hbi.core.mapErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class InAppReviewFeedbackViewModel @Inject constructor(
    private val reviewFeedbackUseCase: ReviewFeedbackUseCase
) : ViewModel() {
    val sendingState = MutableStateFlow(false)

    fun sendFeedback(text: String, appVersion: String) = run {
        sendingState.value = true
        // On an error result the flag is lowered again before the error is re-wrapped, so the form
        // can be sent again.
        reviewFeedbackUseCase.submit(FeedbackRequestData(text, appVersion)).mapErrors {
            sendingState.value = false
            Either.Error(it)
        }
    }
}
