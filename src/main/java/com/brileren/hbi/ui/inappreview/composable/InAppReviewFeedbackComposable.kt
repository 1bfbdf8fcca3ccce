/*
 * Renders the feedback step of the in-app review: a close button at the end, a title, a text field
 * and a send button. The typed text lives only in this composition, and send hands that text to
 * the caller. The view model's sending flag is read only to disable the button.
 */
package com.brileren.hbi.ui.inappreview.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brileren.hbi.R
import com.brileren.hbi.ui.inappreview.InAppReviewFeedbackViewModel

/** The feedback form: a text field and send (disabled while empty or sending), or close. */
@Composable
fun InAppReviewFeedbackComposable(
    onDismiss: () -> Unit,
    onSendFeedback: (String) -> Unit,
    viewModel: InAppReviewFeedbackViewModel
) {
    // Remembered so it survives recomposition, but it starts empty again when the form leaves the
    // composition; because it starts empty, send starts disabled.
    var text by remember { mutableStateOf("") }
    // While the view model reports sending, the button is disabled, so further taps cannot send
    // again until the flag turns false.
    val sending by viewModel.sendingState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.in_app_review_close))
        }
        Text(stringResource(R.string.in_app_review_feedback_title))
        OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth().testTag("feedbackText"))
        // Sends the text as typed, untrimmed; a text of only spaces such as "   " keeps the button
        // disabled because isNotBlank is false.
        Button(
            onClick = { onSendFeedback(text) },
            enabled = text.isNotBlank() && !sending,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("sendFeedback")
        ) { Text(stringResource(R.string.in_app_review_send)) }
    }
}
