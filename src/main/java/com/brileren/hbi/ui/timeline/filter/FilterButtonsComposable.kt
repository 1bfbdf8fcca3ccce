/*
 * Draws the timeline's top row of two buttons: a filters button and a saved toggle. The filters
 * button calls back to open the filter screen and shows a badge when hasFilters is true. The saved
 * button's colours and click action depend on a MutableState<Boolean> owned by the caller.
 * SaveButton writes that state itself, so the caller sees the new value and the button recomposes
 * with the inverted colours. FilterButtonsComposable only lays the two out and forwards callbacks.
 */
package com.brileren.hbi.ui.timeline.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.brileren.hbi.R

import com.brileren.hbi.snoo.ui.theme.appFontFamily
import com.brileren.hbi.snoo.ui.theme.appTypography

import java.util.Locale

/**
 * Lays out the two buttons left-aligned in one row. Every callback and the shared saved state pass
 * straight through.
 */
@Composable
fun FilterButtonsComposable(openTimelineFiltersActivity: () -> Unit,
                            onSavedClick: () -> Unit,
                            showTimeline: () -> Unit,
                            hasFilters: Boolean,
                            saveButtonSelected: MutableState<Boolean>) {
    // Padding is applied only at the start and top, so the row has no end or bottom inset of its
    // own.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = dimensionResource(R.dimen.padding_medium),
            top = dimensionResource(R.dimen.padding_medium),
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        FiltersButton(buttonText = stringResource(id = R.string.filters),
            onButtonClick = openTimelineFiltersActivity,
            hasFilters = hasFilters)
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_small_plus)))
        // showTimeline is passed by position after named arguments, so it must stay SaveButton's
        // third parameter for this call to compile with the same meaning.
        SaveButton(buttonText = stringResource(id = R.string.saved),
            onButtonClick = onSavedClick,
            showTimeline,
            isSavedButtonSelected = saveButtonSelected)
    }
}

@Composable
fun FiltersButton(buttonText: String, onButtonClick: () -> Unit, hasFilters: Boolean) {
    // The badge slot is filled only when hasFilters is true; otherwise it stays empty and no dot
    // is drawn.
    BadgedBox(badge = {
        if (hasFilters) {
            // The badge offset comes from dimension resources, so moving the dot means editing
            // badge_x and badge_y rather than this code.
            Icon(imageVector = ImageVector.vectorResource(R.drawable.badge_bg),
                contentDescription = "",
                modifier = Modifier.offset(x= dimensionResource(R.dimen.badge_x), y = dimensionResource(
                    R.dimen.badge_y)),
                tint = colorResource(id = R.color.baby))
        }
    }) {
        OutlinedButton(
            onClick = { onButtonClick() },
            modifier = Modifier.size(dimensionResource(R.dimen.button_size_home)),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.popup_shadow_edge_radius)),
            border = BorderStroke(
                dimensionResource(id = R.dimen.border_width),
                colorResource(id = R.color.catskill)
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.White, contentColor = colorResource(
                    id = R.color.catskill
                )
            )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.filter_alt),
                contentDescription = "",
                tint = colorResource(id = R.color.mediumturquoise)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
            // Locale.ROOT makes the uppercase result the same on every device, avoiding
            // locale-specific mappings such as the Turkish dotted i.
            Text(
                text=buttonText.uppercase(Locale.ROOT),
                color = colorResource(id = R.color.catskill),
                fontFamily = appFontFamily(),
                style = appTypography().body1
            )
        }
    }

}

@Composable
fun SaveButton(buttonText: String, onButtonClick: () -> Unit, showTimeline : () -> Unit, isSavedButtonSelected: MutableState<Boolean>) {
    // The two colour pairs are inverted. Selected uses a catskill background with mine_shaft text,
    // and unselected uses a picton background with catskill text.
    val backgroundColor = if (isSavedButtonSelected.value) colorResource(id = R.color.catskill) else colorResource(id = R.color.picton)
    val textColor = if (isSavedButtonSelected.value) colorResource(id = R.color.mine_shaft) else colorResource(id = R.color.catskill)

    // The callback runs before the state flips. From false, a click calls onButtonClick and sets
    // true. The next click calls showTimeline and sets false, so the callbacks alternate.
    OutlinedButton(
        onClick = {
            // Toggles between the saved view and the full timeline
            if (isSavedButtonSelected.value) {
                showTimeline()
                isSavedButtonSelected.value = false
            } else {
                onButtonClick()
                isSavedButtonSelected.value = true
            }
        },
        modifier = Modifier.size(dimensionResource(R.dimen.button_size_home)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.popup_shadow_edge_radius)),
        border = BorderStroke(
            dimensionResource(id = R.dimen.border_width),
            colorResource(id = R.color.catskill)
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = backgroundColor
        )
    ) {
        Text(
            text=buttonText.uppercase(Locale.ROOT),
            color = textColor,
            fontFamily = appFontFamily(),
            style = appTypography().body1
        )
    }
}
