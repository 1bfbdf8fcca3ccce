/*
 * Round icon buttons and a two-button row for forms. iconButton builds its circle from a chain of
 * modifiers whose order sets the shape, the tap area and the inset of the content. componentButton
 * places a secondary button, by default cancel in sleep blue, before the submit button. Both
 * buttons share one enabled flag.
 */
package com.brileren.hbi.ui.composable.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brileren.hbi.R

/** An icon and its description, drawn with [modifier]. */
data class IconConfig(@DrawableRes val iconRes: Int, val contentDescription: String, val modifier: Modifier = Modifier)

/** A round button of [size] in [bgColor] holding the icon (inset by the weights), with its label unless [isIconOnly]. */
@Composable
fun iconButton(
    bgColor: Color,
    size: Dp,
    horizontalWeight: Dp,
    verticalWeight: Dp,
    iconConfig: IconConfig,
    isIconOnly: Boolean,
    onClick: () -> Unit,
    testTag: String,
) {
    /**
     * Order matters here. clip before background makes the fill round, and clickable before
     * padding makes the whole circle tappable. padding comes last, so it insets only the icon and
     * label, by the two weights. The test tag lets UI tests find the button.
     */
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(bgColor).clickable(onClick = onClick).testTag(testTag)
            .padding(horizontal = horizontalWeight, vertical = verticalWeight),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(iconConfig.iconRes), contentDescription = iconConfig.contentDescription, modifier = iconConfig.modifier)
        // The label is the same string as the content description.
        if (!isIconOnly) Text(iconConfig.contentDescription)
    }
}

/** The submit button beside a second one ([text], in [bgColor]) that closes or drops the session. */
@Composable
fun componentButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    closeClick: () -> Unit,
    @StringRes text: Int = R.string.gen_cancel,
    @ColorRes bgColor: Int = R.color.hbi_sleep_blue,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Enabled is shared, so disabling the row disables cancel as well as submit.
        Button(onClick = closeClick, enabled = enabled, colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(bgColor))) {
            Text(stringResource(text))
        }
        Button(onClick = onClick, enabled = enabled) {
            Text(stringResource(R.string.manual_sleep_session_submit))
        }
    }
}
