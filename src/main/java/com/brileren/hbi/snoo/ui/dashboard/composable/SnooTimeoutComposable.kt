/*
 * Draws a full-screen timeout screen for one device by stacking three columns in one Box, so later
 * ones paint over earlier ones. The first fills the screen with a background colour held in
 * remembered state and carries a header with the device and baby names plus a close icon that
 * calls onClose. The second places a timeout heading near the top, and the third pins an
 * illustration and a grey name panel to the bottom edge. Both name texts read the current value of
 * commonDataBaby's baby flow and cast it to BabyResponseData.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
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

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.snoo.ui.theme.snooTypography
import com.brileren.hbi.ui.composable.textUnitResource
import com.brileren.hbi.ui.composable.common.AutoSizeText

@Composable
fun SnooTimeoutComposable(
    commonDataBaby: CommonDataBaby,
    deviceName: String,
    onChangeColor: (MutableState<Int>) -> Unit,
    onClose: () -> Unit
) {
    // Background colour resource; handed to the caller so it can change it
    val backgroundColor = remember { mutableStateOf(R.color.primary) }
    // This runs on every recomposition, not once, but it always receives the same remembered
    // holder. Writing a new resource id to its value recolours the first column and triggers
    // recomposition.
    onChangeColor(backgroundColor)

    // Remembered so the close icon keeps one interaction source across recompositions. Together
    // with indication = null below, the tap shows no ripple.
    val interaction: MutableInteractionSource = remember { MutableInteractionSource() }


    // Children overlap in declaration order: the coloured column is drawn first, then the timeout
    // heading, then the bottom image and panel on top.
    Box(modifier = Modifier.fillMaxSize()) {

        Column(
            modifier = Modifier
                .fillMaxSize()

                .background(colorResource(id = backgroundColor.value)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header of fixed info_head_height. The title column and the close-icon box both sit
            // inside it and overlap; the title is centred and the icon is pushed to the end edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.info_head_height))
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.dp48))
                        .height(dimensionResource(R.dimen.info_head_height)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // collectAsState keeps this text in sync with babyFlow while the screen is
                    // shown. The cast fails at runtime if the flow's current value is null or not
                    // a BabyResponseData.
                    Text(
                        text = "${deviceName} - ${(commonDataBaby.babyFlow().collectAsState().value as BabyResponseData).displayName()}",
                        color = colorResource(id = R.color.secondary_text),
                        style = snooTypography.title,

                        )
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = dimensionResource(R.dimen.dp48),
                                end = dimensionResource(id = R.dimen.dp20)
                            ),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Tapping the icon only calls onClose; closing the screen is left to the
                        // caller. The tint matches the title colour.
                        Image(
                            painter = painterResource(id = R.drawable.ic_close_setting),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(
                                    interactionSource = interaction,
                                    indication = null,
                                    onClick = {
                                        onClose()
                                    }),
                            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.secondary_text))
                        )
                    }
                }

            }
        }

        // Second layer, drawn over the coloured background. It has no fixed height, so the dp60
        // spacer alone sets how far the timeout heading sits below the top.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier
                .height(dimensionResource(R.dimen.dp60))
                .fillMaxWidth())

            Text(
                text = stringResource(id = R.string.timeout),
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dp80)),
                color = colorResource(id = R.color.secondary_text),
                style = snooTypography.heading,
                textAlign = TextAlign.Center
            )

        }



        // Fills the whole Box with bottom arrangement, so the illustration and grey panel stack
        // upward from the bottom edge, with the image above the panel.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Crop scales the illustration to the full width and cuts off any overflow instead
                // of leaving empty bands.
                Image(
                    painter = painterResource(id = R.drawable.ic_snoo_time_out),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.grey))
                .padding(horizontal = dimensionResource(R.dimen.dp30)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Shows only the baby's display name, with the same cast rule as the header title.
                // It is limited to one line, an upper size bound of sp80 and a fixed dp80 height.
                AutoSizeText(
                    text = "${(commonDataBaby.babyFlow().collectAsState().value as BabyResponseData).displayName()}",
                    modifier = Modifier.height(dimensionResource(id = R.dimen.dp80)),
                    maxTextSize = textUnitResource(R.dimen.sp80),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = colorResource(id = R.color.secondary_text),
                    style = snooTypography.heading)
                Text(
                    text = stringResource(id = R.string.home00),
                    color = colorResource(id = R.color.secondary_text),
                    style = snooTypography.heading,
                    textAlign = TextAlign.Center
                )
                // Leaves dp90 of empty grey space under the caption, so the panel extends below
                // the text to the screen bottom.
                Spacer(modifier = Modifier
                    .height(dimensionResource(R.dimen.dp90))
                    .fillMaxWidth())
            }
        }

    }


}
