/*
 * Renders a full-screen suspended-state screen with a colored header showing the device name and a
 * close icon, a cloud image, and a vertically centered block with an illustration and an alert
 * heading and message. Everything is stacked in one Box, so each later layer draws over the
 * earlier ones. The header background color lives in remembered state that is handed to the caller
 * through onChangeColor. The close icon forwards taps to onClose.
 */
package com.brileren.hbi.snoo.ui.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.snooTypography

/**
 * onChangeColor is called directly in the composable body, so it runs on every recomposition and
 * receives the same remembered state object each time. Writing a new Int into that state
 * recomposes the background.
 */
@Composable
fun SnooSuspendedComposable(
    commonDataBaby: CommonDataBaby,
    deviceName: String,
    onChangeColor: (MutableState<Int>) -> Unit,
    onClose: () -> Unit
) {
    // The value is a color resource id, not an ARGB value, because it is passed to colorResource.
    // It starts as R.color.white.
    val color = remember { mutableStateOf(R.color.white) }
    // The caller may swap the background color through this state.
    onChangeColor(color)
    // The children are drawn in declaration order. The header column is the bottom layer, the
    // cloud column sits above it, and the centered alert column is on top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom layer fills the screen with the state-driven color. Only its first _161sdp
        // holds content, so the rest of this layer shows plain color.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = color.value)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header has a fixed _161sdp height. The title column and the close-icon box below
            // both fill it and overlap, and each aligns its own child.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = dimensionResource(id = R.dimen._161sdp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(id = R.dimen._17sdp))
                        .height(height = dimensionResource(id = R.dimen._161sdp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = deviceName,
                        color = colorResource(id = R.color.basic_white),
                        style = snooTypography.title,
                    )
                }
                // End alignment plus _24sdp of end padding puts the close icon in the top-right
                // corner. Its _17sdp top inset matches the title's, so the two share a baseline
                // region.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = dimensionResource(id = R.dimen._17sdp),
                                end = dimensionResource(id = R.dimen._24sdp)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // The interaction source is remembered so it survives recomposition.
                        // Because indication is null, taps on the icon show no ripple.
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        // The icon is tinted basic_white to match the title, whatever drawable
                        // colors it has.
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(colorResource(R.color.basic_white)),
                            modifier = Modifier.clickable(
                                onClick = {
                                    onClose()
                                },
                                interactionSource = interactionSource,
                                indication = null,
                            )
                        )
                    }
                }
            }
        }
        // This layer is drawn after the header, so the cloud overlaps it, starting _35sdp below
        // the top and centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .height(height = dimensionResource(id = R.dimen._35sdp))
                    .fillMaxWidth(),
            )
            Image(
                painter = painterResource(id = R.drawable.img_cloud),
                contentDescription = ""
            )
        }
        // fillMaxSize with a Center arrangement centers the illustration and the text panel as one
        // group in the whole screen, independent of the header height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With full width and Crop, the image scales until it fills the width and crops
                // any overflow instead of letterboxing.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.img_snoo_suspended),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                )
            }
            // The panel's greenish_blue background spans the full width. The _50sdp side padding
            // narrows only the text inside it.
            Column(
                modifier = Modifier
                    .background(color = colorResource(id = R.color.greenish_blue))
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen._50sdp),
                        end = dimensionResource(id = R.dimen._50sdp),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The heading gets a fixed _49sdp height, whatever number of lines the resource
                // text wraps to.
                Text(
                    modifier = Modifier.height(height = dimensionResource(id = R.dimen._49sdp)),
                    text = stringResource(id = R.string.msg_snoo_alert_heading),
                    color = colorResource(id = R.color.basic_white),
                    style = snooTypography.heading,
                    textAlign = TextAlign.Center
                )
                Spacer(
                    modifier = Modifier
                        .height(height = dimensionResource(id = R.dimen._24sdp))
                        .fillMaxWidth(),
                )
                Text(
                    text = stringResource(id = R.string.msg_snoo_alert_msg),
                    color = colorResource(id = R.color.basic_white),
                    style = snooTypography.body,
                    textAlign = TextAlign.Center
                )
                // This trailing spacer acts as the panel's bottom padding below the message.
                Spacer(
                    modifier = Modifier
                        .height(height = dimensionResource(id = R.dimen._21sdp))
                        .fillMaxWidth(),
                )
            }
        }
    }
}
