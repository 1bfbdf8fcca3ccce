/*
 * Shows a Material alert dialog with a title, body text and two text buttons, and reports the
 * outcome through one callback. It passes true for confirm and false for either cancel or any
 * dismiss request, so callers cannot tell those two apart. The button labels default to localized
 * string resources, and all colours and text styles come from app resources and the app's
 * typography.
 */
package com.brileren.hbi.ui.composable.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.typography

@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    onClose: (Boolean) -> Unit,
    confirmLabel: String = stringResource(id = R.string.yes),
    cancelLabel: String = stringResource(id = R.string.cancel),
) {
    Column {
        // Remembered with onClose as its key, so the dismiss lambda is rebuilt only when a
        // different callback is passed, while confirm and cancel below are recreated on every
        // recomposition.
        val dismissDialog = remember(onClose) { { onClose(false) } }
        val confirm = { onClose(true) }
        val cancel = { onClose(false) }
        // Typed as RowScope content because TextButton lays its content out in a row, so these can
        // be passed directly as its content slot.
        val composeConfirmLabel: @Composable RowScope.() -> Unit = {
            Text(
                confirmLabel,
                color = colorResource(id = R.color.dse_button_text),
                style = typography().button,
                textAlign = TextAlign.Center
            )
        }

        val composeCancelLabel: @Composable RowScope.() -> Unit = {
            Text(
                cancelLabel,
                color = colorResource(id = R.color.highlight_neutrals),
                style = typography().button,
                textAlign = TextAlign.Center
            )
        }

        // onDismissRequest fires when the user taps outside the dialog or presses back, and routes
        // to the same false result as the cancel button.
        AlertDialog(
            onDismissRequest = dismissDialog,
            confirmButton = {
                TextButton(onClick = confirm, content = composeConfirmLabel)
            },
            dismissButton = {
                TextButton(onClick = cancel, content = composeCancelLabel)
            },
            title = {
                Text(title, color = colorResource(id = R.color.primary_text), style = typography().h6)
            },
            text = {
                Text(text, color = colorResource(id = R.color.primary_text), style = typography().body1)
            },
            backgroundColor = colorResource(id = R.color.white),
        )
    }
}
