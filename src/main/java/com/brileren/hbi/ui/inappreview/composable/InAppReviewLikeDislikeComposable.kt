/*
 * Shows the first in-app review step: a close button, the like question and two buttons. Each tap
 * goes straight to the caller's callback, and the composable keeps no state of its own.
 */
package com.brileren.hbi.ui.inappreview.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brileren.hbi.R

/** Asks whether the user likes the app: like, dislike, or close. */
@Composable
fun InAppReviewLikeDislikeComposable(onCloseSheet: () -> Unit, onLike: () -> Unit, onDislike: () -> Unit) {
    // Centres the question and the button row horizontally; the close button overrides this with
    // its own end alignment.
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(onClick = onCloseSheet, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.in_app_review_close))
        }
        Text(stringResource(R.string.in_app_review_like_question))
        // The row sits 16dp below the question with 16dp between the buttons, and dislike comes
        // first, on the start side.
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button(onClick = onDislike) { Text(stringResource(R.string.in_app_review_dislike)) }
            Button(onClick = onLike) { Text(stringResource(R.string.in_app_review_like)) }
        }
    }
}
