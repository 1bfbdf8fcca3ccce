/*
 * Draws one clickable list row for a hub item in an unrecoverable state. The row has a fixed icon
 * on the left and a text column on the right. The column holds the baby name, an uppercased unpair
 * label and a not-detected message. The item's click object does two jobs: it is handed to
 * onItemClick when the row is tapped, and it supplies the displayed name through getBabyName with
 * the context and commonDataBaby. The only state is the background color resource id, which is
 * remembered across recompositions.
 */
package com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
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
import com.brileren.hbi.ui.composable.getAdaptiveFontSizeFor
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import java.util.Locale

@Composable
fun SnooHubItemUnrecoverableState(
    snooHubItem: SnooHubItem,
    commonDataBaby: CommonDataBaby,
    onItemClick: (SnooHubItemClick) -> Unit
) {
    // Nothing in this composable writes to this state, so the row keeps the unrecoverable
    // background color. Only the resource id is stored here, and colorResource turns it into a
    // color on each composition.
    val backgroundColor = remember { mutableStateOf(R.color.snooHubItemBackgroundUnrecoverable) }

    // The context is read here at composition because getBabyName inside the text column needs it.
    val context = LocalContext.current

    // Taps anywhere in the row reach onItemClick. getSnooHubItemClick is called again at tap time
    // rather than reused from composition, so the callback gets whatever that call returns then.
    Row(modifier = Modifier
        .background(colorResource(id = backgroundColor.value))
        .clickable(onClick = {
            onItemClick(
                snooHubItem
                    .getSnooHubItemClick()
            )
        }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The row itself has no padding, so this spacer supplies the start inset, matching the
        // card's content padding.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.cardView_ContentPaddingStartEnd)))
        // This column wraps the icon, so the text column keeps the rest of the row's width.
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The explicit width and height dimens fix the icon's box, so the layout does not
            // depend on the drawable's intrinsic size.
            Image(painter = painterResource(id = R.drawable.icon_full_family),
                modifier = Modifier.size(
                    width = dimensionResource(id = R.dimen.snoo_hub_list_profile_picture_width),
                    height = dimensionResource(id = R.dimen.snoo_hub_list_profile_picture_height)
                ),
                contentDescription = "")
        }
        Column(modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.snoo_hub_list_profile_start_padding),
            bottom = dimensionResource(id = R.dimen.snoo_hub_list_profile_bottom_padding),
            top = dimensionResource(id = R.dimen.snoo_hub_list_profile_top_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The name is worked out again on every recomposition of this column, from the click
            // object, the context and commonDataBaby.
            val name = snooHubItem
                .getSnooHubItemClick()
                .getBabyName(
                    context,
                    commonDataBaby
                )
            Text(
                text = name,
                color = colorResource(id = R.color.snooBabyName),
                fontSize = getAdaptiveFontSizeFor(id = R.dimen.snoo_hub_list_baby_name_font_size),
                fontFamily = FontFamily(Font(R.font.poppins_bold))
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.shsSpacing)))

            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Uppercasing with Locale.ROOT keeps the label the same on every device locale.
                // For example, a lowercase i always becomes a plain I, not a dotted capital.
                Text(
                    text = stringResource(id = R.string.SettingsViewController_unpair_snoo_cta).uppercase(
                        Locale.ROOT),
                    color = colorResource(id = R.color.snooBabyName),
                    fontSize = getAdaptiveFontSizeFor(id = R.dimen.snoo_button_text_size),
                    fontFamily = FontFamily(Font(R.font.poppins_bold)))
            }
            // fillMaxHeight lets this row take the column's remaining height, and the message is
            // centered vertically within it. The end padding keeps the text off the row's trailing
            // edge.
            Row(modifier = Modifier.fillMaxHeight().
            padding(
                    end = dimensionResource(id = R.dimen.snoo_hub_list_message_end_padding)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // The message is capped at five lines. Longer text is cut at the end of the fifth
                // line with an ellipsis.
                Text(
                    text = stringResource(id = R.string.on_boarding_fragment_snoo_not_detected_state_message),
                    color = colorResource(id = R.color.snooBabyName),
                    fontSize = getAdaptiveFontSizeFor(id = R.dimen.snoo_button_text_size),
                    fontFamily = FontFamily(Font(R.font.poppins_bold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                )
            }
        }
    }
}
