/*
 * Renders one greyed-out devices hub card: a grey dot indicator, the device's display name above
 * an uppercased linked-device label, and an add-new-device caption, all in grey text over a
 * translucent background colour. The whole row is a single click target that passes the item's
 * snoo object to the caller's onItemClick. Children are laid out left to right in one Row: a
 * fixed-width spacer, the centred indicator column, the padded text column, and a trailing row
 * that takes the remaining width. Nothing flows back to the caller except through the click
 * callback.
 */
package com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.brileren.hbi.ui.composable.fontDimensionResource
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem

/**
 * Callers supply the item, the baby data needed to build the display name, and a click handler
 * that receives snooHubItem.snoo typed as Any.
 */
@Composable
fun SnooHubItemSuspendedState(
    snooHubItem: SnooHubItem,
    commonDataBaby: CommonDataBaby,
    onItemClick: (Any) -> Unit
) {

    // Holds a colour resource id, not a colour; remember keeps the same state object across
    // recompositions, and colorResource resolves the id on each composition below.
    val backgroundColor = remember { mutableStateOf(R.color.lightTransparentForSuspendedCards) }
    val context = LocalContext.current
    // Background comes before clickable in the modifier chain, so the tinted area and the touch
    // area both cover the whole row.
    Row(modifier = Modifier
        .background(color = colorResource(id = backgroundColor.value))
        .clickable {
            onItemClick.invoke(snooHubItem.snoo)
        }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // Leading gap before the indicator, sized from a dimension resource.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_at_snooHubItem)))
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The enclosing column fills the row's height with centred arrangement, so the dot
            // stays vertically centred even when the text column is taller.
            Image(
                modifier = Modifier.size(
                    height = dimensionResource(id = R.dimen.logoStatusIndicator_at_snooHubItem),
                    width = dimensionResource(id = R.dimen.LogoStatusIndicatorWidth_at_snooHubItem)
                ),
                painter = painterResource(id = R.drawable.ic_gray_ellipse),
                contentDescription = ""
            )
        }
        // Padding on all four sides separates the name and label from the indicator on the left
        // and the trailing caption on the right.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.textStartPadding_at_snooHubItem),
                top = dimensionResource(id = R.dimen.textTopPadding_at_snooHubItem),
                end = dimensionResource(id = R.dimen.textEndPadding_at_snooHubItem),
                bottom = dimensionResource(id = R.dimen.textBottomPadding_at_snooHubItem)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Width is bounded between two dimension resources, and with maxLines 1 and Ellipsis a
            // longer name is cut with an ellipsis instead of wrapping; displayName needs both the
            // context and commonDataBaby to build the text.
            Text(
                modifier = Modifier.widthIn(
                    min = dimensionResource(id = R.dimen.textWidth_at_LinkedSnooHubItem),
                    max = dimensionResource(id = R.dimen.textHeight_at_LinkedSnooHubItem)
                ),
                text = snooHubItem.snoo.displayName(context, commonDataBaby),
                color = colorResource(id = R.color.grey),
                fontSize = fontDimensionResource(id = R.dimen.device_status_text_size_at_snooHubItem),
                fontFamily =  FontFamily(Font(R.font.montserrat_regular)),
                overflow = TextOverflow.Ellipsis, maxLines = 1
            )
            Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.textSpace_at_LinkedSnooHubItem)))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label is uppercased at runtime with Kotlin's locale-invariant uppercase(),
                // so the string resource can stay in normal case.
                Text(
                    text = stringResource(id = R.string.linked_device_button_title_at_snoo_hub_item).uppercase(),
                    color = colorResource(id = R.color.grey),
                    fontSize = fontDimensionResource(id = R.dimen.textSize_at_LinkedDevice),
                    fontFamily = FontFamily(Font(R.font.montserrat_regular))
                )
            }

        }

        // A Row measures its children in order, so fillMaxWidth here takes only the width left
        // after the spacer and both columns, not the full card width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = dimensionResource(id = R.dimen.textEndMarginWithAddNewCard_at_LinkeddeviceHub_Item)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Up to five lines are allowed before the ellipsis, so this caption can wrap inside
            // the leftover width while the device name stays on one line.
            Text(
                text =stringResource(id = R.string.add_new_device_title_at_devices_hub),
                color = colorResource(id = R.color.grey),
                fontSize = fontDimensionResource(id = R.dimen.textSize_at_LinkedDevice),
                fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 5
            )

        }
    }


}
