/*
 * Builds a full-screen filter sheet in Compose where the user picks several categories from a view
 * model and then closes, resets or applies. MultiSelectFilterComposable stacks a close button, a
 * title and a section header above a column. That column gives four fifths of the remaining height
 * to ListOfFilters and one fifth to ButtonControlsComposable. Tapping a row calls the view model
 * directly. Close, reset and apply are only forwarded to callbacks supplied by the caller, and
 * reset's enabled state comes from the view model's selectionState flow.
 */
package com.brileren.hbi.ui.timeline.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.fontFamily
import com.brileren.hbi.snoo.ui.theme.typography
import com.brileren.hbi.ui.composable.common.ImageButton
import com.brileren.hbi.ui.composable.common.SectionHeader
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.platform.testTag

/**
 * Shows the sheet's heading from a string resource; the "TopBarTitle" test tag lets UI tests find
 * it.
 */
@Composable
fun TitleText() {
    Text(
        text = stringResource(id = R.string.filter_title),
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.margin_xsmall)).testTag("TopBarTitle"),
        color = colorResource(id = R.color.text_dark_shade),
        style = typography().h6
    )
}

/**
 * Fills the row width so a start-aligned title spans the whole tappable box; the vertical padding
 * sets each row's height.
 */
@Composable
fun FilterTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.title_start_end_padding),
                top = dimensionResource(id = R.dimen.space_small),
                bottom = dimensionResource(id = R.dimen.space_small))
            .fillMaxWidth(),
        color = colorResource(id = R.color.text_dark_shade),
        style = typography().button,
        textAlign = TextAlign.Start
    )
}

/**
 * The caller's modifier comes first, so an alignment from the parent Box applies before this
 * padding and sizing. The image has an empty content description, so it carries no spoken label.
 */
@Composable
fun FilterCheckImage(modifier: Modifier) {
     Image(
        painter = painterResource(id = R.drawable.ic_checked_blue),
        contentDescription = "",
        modifier = modifier.padding(
            end = dimensionResource(id = R.dimen.padding_tiny)
        )
            .size(dimensionResource(id = R.dimen.size_tiny))
            .fillMaxHeight(),
        contentScale = ContentScale.Fit
    )

}

/**
 * Draws one row per entry of model.categories inside a rounded card. Each row shows the category
 * title and a check mark when the entry is selected. A tap anywhere on a row passes that row's
 * position to the view model, so the list order must match the indices the view model expects.
 */
@Composable
fun ListOfFilters(modifier: Modifier, model:  MultiSelectFilterViewModel) {

    Card(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_large),
                end = dimensionResource(id = R.dimen.padding_large)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
    ) {

        LazyColumn(
            content = {
                itemsIndexed(model.categories) {index, item ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The index from itemsIndexed is the only link to the category;
                                // the item itself is not passed back.
                                model.toggleCategory(index)
                            }
                    ) {
                        // A category with a null title shows no text but stays a clickable row and
                        // can still show the check mark.
                        item.title?.let { FilterTitle(title = it) }
                        if (item.isSelected) {
                            // CenterEnd puts the check mark at the right edge, on top of the
                            // full-width title.
                            FilterCheckImage(Modifier.align(Alignment.CenterEnd))
                        }
                    }

                    // Dividers go only between rows: with three categories lastIndex is 2, so
                    // dividers follow rows 0 and 1 and none follows the last. An empty list draws
                    // nothing.
                    if (index < model.categories.lastIndex )
                        Divider(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(id = R.dimen.padding_medium)
                            ),
                            color = colorResource(id = R.color.grey)
                        )
                }
            },
            modifier = Modifier
                .background(color = colorResource(id = R.color.primary))
                .fillMaxWidth()
        )
    }
}

/**
 * Hosts the whole sheet. Only category toggling reaches the view model from here; closing,
 * resetting and applying run whatever the caller passes in.
 */
@Composable
fun MultiSelectFilterComposable(
    multiSelectFilterViewModel: MultiSelectFilterViewModel,
    onCloseClick: () -> Unit,
    onResetClicked: () -> Unit,
    onFilterApplyClicked: () -> Unit
    ) {
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .background(colorResource(id = R.color.black))
    ) {
        Column(
            modifier = Modifier.fillMaxHeight().systemBarsPadding(),
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed-height top bar whose only child is the close button, pinned to the end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.bottom_sheet_menu_top_bar_height))
            ) {
                ImageButton(
                    modifier = Modifier
                        .testTag("CloseButton")
                        .padding(end = dimensionResource(id = R.dimen.padding_tiny))
                        .align(Alignment.CenterEnd),
                    resId = R.drawable.ic_close_grey, onClick = { onCloseClick() }
                )
            }
            TitleText()
            SectionHeader(
                title = R.string.filter_sub_header,
            )
            // The two weighted boxes share the height left under the header in a 0.8 to 0.2 ratio,
            // so the list area is four times the button area.
            Column {
                    Box(modifier = Modifier.weight(0.8f)) {
                        ListOfFilters(modifier = Modifier.fillMaxWidth(), multiSelectFilterViewModel)
                    }
                // The button row gets the remaining fifth of the height and fills it.
                Box(modifier = Modifier.weight(0.2f)){
                    // Collecting the flow makes this box recompose whenever the selection changes.
                    val isResetEnabled = multiSelectFilterViewModel.selectionState.collectAsState().value
                    // The collected Boolean is passed down as isResetEnabled, so the reset button
                    // follows the view model's selection state.
                    ButtonControlsComposable(multiSelectFilterViewModel, onResetClicked, onFilterApplyClicked, isResetEnabled)
                }
            }
        }
    }
}

/**
 * Row of two equal-width buttons. isResetEnabled decides only whether reset is enabled and how it
 * is coloured; both buttons are always shown.
 */
@Composable
fun ButtonControlsComposable(
    multiSelectFilterViewModel: MultiSelectFilterViewModel,
    onResetClick: () -> Unit,
    onFilterApplyClicked : () -> Unit,
    isResetEnabled: Boolean
) {
    // SpaceBetween together with the equal weights splits the row into two halves, separated by
    // the buttons' inner padding.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(id = R.dimen.padding_default),
                end = dimensionResource(id = R.dimen.padding_default),
                bottom = dimensionResource(id = R.dimen.space_regular)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // onClick checks isResetEnabled as well as the enabled flag, so onResetClick runs only
        // while reset is enabled.
        OutlinedButton(
            onClick = {
                if(isResetEnabled)
                onResetClick()
            },
            modifier = Modifier
                .height(dimensionResource(R.dimen.orange_button_height))
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.button_space_medium)),
            enabled = isResetEnabled,
            shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius)),
            border = BorderStroke(dimensionResource(R.dimen.button_border), colorResource(if (isResetEnabled) R.color.orange else R.color.button_border)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = colorResource(R.color.orange),
                disabledBackgroundColor = Color.Transparent
            )
        )
        {
            // The text colour is set here explicitly, so the button's disabled content colour does
            // not decide how the label looks.
            Text(
                text = stringResource(R.string.onboarding_layout_reset_btn_txt),
                color = colorResource(id = if (isResetEnabled) { R.color.orange}  else {R.color.button_border}),
                fontFamily = fontFamily(),
                style = typography().button
            )
        }

        // Apply has no enabled flag, so it stays tappable whatever the selection state is. It is
        // drawn as a filled orange button, and the white label colour set below overrides the
        // orange content colour.
        OutlinedButton(
            onClick = {
                onFilterApplyClicked()
            },
            modifier = Modifier
                .height(dimensionResource(R.dimen.orange_button_height))
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.button_space_medium)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius)),
            border = BorderStroke(dimensionResource(R.dimen.button_border), colorResource(R.color.orange)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = colorResource(R.color.orange),
                contentColor = colorResource(R.color.orange)
            )
        )
        {
            Text(
                text = stringResource(R.string.apply),
                fontFamily = fontFamily(),
                color = colorResource(R.color.white),
                style = typography().button
            )
        }
    }
}
