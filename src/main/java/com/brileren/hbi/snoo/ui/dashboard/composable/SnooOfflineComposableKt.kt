/*
 * Shows a full-screen offline notice on a light grey background, built as three layers stacked in
 * one Box. A fixed-height top band holds a tappable image that calls onClose. A centered column
 * shows an error image, a title and a message. A bottom-aligned column holds an action button that
 * calls openFaq. The screen keeps no state of its own: every size, color and text comes from
 * resources, and both callbacks come from the caller.
 */
package com.brileren.hbi.snoo.ui.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.appTypography
import com.brileren.hbi.ui.composable.common.ActionButton

/**
 * Neither callback runs during composition; each is invoked only when its control is tapped.
 */
@Composable
fun SnooOfflineComposable(
    openFaq: () -> Unit,
    onClose: () -> Unit,
) {
    // Box draws its children on top of each other rather than one after another, so the top band,
    // the message column and the button column all start at the top-left and overlap. Their
    // vertical positions come from padding and arrangement, not from their order here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.light_grey)),
    ) {
        // Fills the width but only a fixed height, so the close image placed inside is confined to
        // this band rather than the whole screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.device_offline_top_background_height)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.device_offline_top_background_top_padding))
                    .height(dimensionResource(id = R.dimen.device_offline_top_background_height)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // Close icon in the top-end corner
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            top = dimensionResource(id = R.dimen.device_offline_top_background_top_padding),
                            end = dimensionResource(id = R.dimen.device_offline_top_background_right_padding),
                        ),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Tapping calls onClose. The interaction source is remembered so the same
                    // instance survives recomposition, and indication = null means no ripple or
                    // press highlight is drawn. The black tint replaces the drawable's own colors.
                    Image(
                        painter = painterResource(id = R.drawable.ic_wake_up_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onClose() },
                            ),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.black))
                    )
                }
            }
        }
        // Positioned by its own top padding rather than below the band, because the parent Box
        // overlaps its children. If the band is taller than this padding plus the first spacer,
        // the band and the column overlap on screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.device_offline_top_padding)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.offline_heading_top_spacer))
                    .fillMaxWidth(),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_connection_error),
                contentDescription = "",
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.device_offline_middle_spacer))
                    .fillMaxWidth(),
            )
            Text(
                text = stringResource(id = R.string.snoo_offline_screen_wake_up_device_title),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.horizontal_margin),
                        end = dimensionResource(id = R.dimen.horizontal_margin),
                    ),
                color = colorResource(id = R.color.txt_20598b),
                textAlign = TextAlign.Center,
                style = appTypography.title
            )
            // Its height reuses the dimen that sets the close image's end padding, so editing that
            // resource changes both the image's inset and this gap.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.device_offline_top_background_right_padding))
                    .fillMaxWidth(),
            )
            Text(
                text = stringResource(id = R.string.snoo_offline_screen_wake_up_device_message),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.horizontal_margin),
                        end = dimensionResource(id = R.dimen.horizontal_margin),
                    ),
                color = colorResource(id = R.color.txt_20598b),
                textAlign = TextAlign.Center,
                style = appTypography.body
            )
        }


        // Fills the whole screen and uses Arrangement.Bottom, so the button and the trailing
        // spacer sit against the bottom edge. Because the layers are not measured against each
        // other, a long message can be drawn underneath the button.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // enableButton is fixed to true, so the button is always enabled.
            ActionButton(
                text = stringResource(id = R.string.more_help_faq_label),
                enableButton = true,
                onClick = { openFaq() },
            )
            // Keeps a gap between the button and the bottom edge of the screen.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.notification_primary_button_spacer))
                    .fillMaxWidth(),
            )
        }
    }
}
