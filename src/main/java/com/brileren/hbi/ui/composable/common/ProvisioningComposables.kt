/*
 * Composables for the provisioning steps: top bar, close button, illustration, title, message,
 * buttons and a text that shrinks to fit. Most wrap a Text, Image or Button with fixed padding and
 * the SNOO typography. AutoSizeText keeps its font size and a fits flag in state. Each layout that
 * overflows shrinks the size, which recomposes and lays the text out again, until it fits or
 * reaches the floor; nothing is drawn until then.
 */
package com.brileren.hbi.ui.composable.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.snooTypography

/** The provisioning screens' top bar: a back arrow and the title. */
@Composable
fun ProvisioningTopBar(onBackPressed: () -> Unit, topBarTitle: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The fixed description "back" labels the arrow for accessibility, since ImageButton gives
        // its image none.
        ImageButton(modifier = Modifier.semantics { contentDescription = "back" }, resId = R.drawable.ic_arrow_back, onClick = onBackPressed)
        Text(topBarTitle, style = snooTypography.title)
    }
}

/** The close icon at the top end of a provisioning step. */
@Composable
fun ProvisioningCloseButton(onCloseClick: () -> Unit, description: String) {
    // The full-width box lets TopEnd put the icon at the top end of the row.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.TopEnd) {
        ImageButton(modifier = Modifier.semantics { contentDescription = description }, resId = R.drawable.ic_close, onClick = onCloseClick)
    }
}

@Composable
fun ProvisioningIllustration(@DrawableRes illustration: Int, description: String) {
    Image(painter = painterResource(illustration), contentDescription = description, modifier = Modifier.fillMaxWidth())
}

@Composable
fun ProvisioningTitle(@StringRes title: Int, modifier: Modifier = Modifier, align: TextAlign = TextAlign.Center) {
    // Centered unless align says otherwise.
    Text(stringResource(title), modifier = modifier, style = snooTypography.title, textAlign = align)
}

@Composable
fun ProvisioningMessage(@StringRes message: Int, modifier: Modifier = Modifier) {
    // Always centered, in the SNOO body style.
    Text(stringResource(message), modifier = modifier, style = snooTypography.body, textAlign = TextAlign.Center)
}

@Composable
fun ProvisioningButton(@StringRes label: Int, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(stringResource(label)) }
}

/** The wide button at the bottom of a screen. */
@Composable
fun ActionButton(text: String, enableButton: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.Center) {
        // Fills the row, which leaves 24 dp free on each side.
        Button(onClick = onClick, enabled = enableButton, modifier = Modifier.fillMaxWidth()) { Text(text) }
    }
}

/** A text that shrinks from [maxTextSize] until it fits in [maxLines]. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    maxTextSize: TextUnit,
    textAlign: TextAlign,
    maxLines: Int,
    color: Color,
    style: TextStyle
) {
    // Both states are keyed on text, so new text starts again at maxTextSize, hidden.
    var size by remember(text) { mutableStateOf(maxTextSize) }
    var fits by remember(text) { mutableStateOf(false) }
    // drawWithContent hides the text until fits is set, so the sizes tried along the way are never
    // drawn. Each overflowing layout multiplies the size by 0.9 while it is above 8. From 20 sp it
    // goes 18, 16.2, 14.58 and on to about 8.61, then 7.75. At 7.75 the next layout sets fits even
    // if the text still overflows.
    Text(
        text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        fontSize = size,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style,
        onTextLayout = { if (it.hasVisualOverflow && size.value > 8f) size *= 0.9f else fits = true }
    )
}
