/*
 * Draws the offline variant of a hub list tile: a horizontal row with a fixed left margin, an
 * offline device image, and a text column with the device's display name, an uppercase offline
 * label and a longer description. The whole row is one click target that reports the item's device
 * to the caller. Text colors, sizes and spacing all come from resources, so the tile follows the
 * app's dimension and color tables. The name needs both a Context and the shared baby data, so
 * callers must supply commonDataBaby along with the item.
 */
package com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.composable.fontSizeResource
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import java.util.Locale

@Composable
fun SnooHubItemOfflineState(snooHubItem: SnooHubItem, commonDataBaby:CommonDataBaby,onItemClick: (device: Any?) -> Unit) {
    // Holds a color resource ID rather than a color; colorResource turns it into a Color when the
    // row is composed.
    val bgColor by remember { mutableStateOf(R.color.snoo_hub_bg_gray) }
    // Read during composition because displayName below needs a Context and composables cannot
    // obtain one any other way.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .background(colorResource(id = bgColor))
            .clickable {
                // The callback takes Any?, so the receiver has to check or cast the device type
                // itself.
                onItemClick(snooHubItem.device)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Row has no padding of its own, so this spacer alone sets the gap before the image.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_16)))
        // Filling the height and centering vertically keeps the image centered against the text
        // column, which is usually taller.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_offline_snoo),
                contentDescription = "",
                modifier = Modifier.size(
                    width = dimensionResource(id = R.dimen.d_80dp),
                    height = dimensionResource(id = R.dimen.d_68dp)
                ),
            )
        }

        // Start padding separates the text from the image; the top and bottom padding sets the
        // tile's height around the text.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_28),
                top = dimensionResource(R.dimen.margin_14),
                bottom = dimensionResource(R.dimen.margin_10),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The shown name comes from the device itself and depends on the baby data passed in,
            // not on a fixed string.
            Text(
                text = snooHubItem.device.displayName(context, commonDataBaby),
                color = colorResource(R.color.snoo_blue_dark),
                fontSize = fontSizeResource(R.dimen.text_medium_12),
                fontFamily = FontFamily(
                    Font(R.font.protipo_regular)
                ),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_8)))



            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Uppercased with Locale.ROOT so the result does not change with the device
                // language, for example with Turkish dotted and dotless i.
                Text(
                    text = stringResource(id = R.string.label_device_offline).uppercase(Locale.ROOT),
                    color = colorResource(id = R.color.snoo_blue_dark),
                    fontSize = fontSizeResource(R.dimen.stroller_tile_size),
                    fontFamily = FontFamily(
                        Font(R.font.protipo_regular)
                    ),
                )

            }

            // Filling the remaining space and padding the end keeps the description from running
            // to the tile's right edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = dimensionResource(R.dimen.d_30dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text longer than five lines is cut off and ends with an ellipsis instead of
                // growing the tile without limit.
                Text(
                    text = stringResource(id = R.string.label_device_offline_description),
                    color = colorResource(id = R.color.snoo_blue_dark),
                    fontSize = fontSizeResource(R.dimen.stroller_tile_size),
                    fontFamily = FontFamily(
                        Font(R.font.protipo_regular)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )

            }
        }
    }
}
