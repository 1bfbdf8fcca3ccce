/*
 * Draws a top bar split into two equal halves: a title on the left and, right-aligned on the
 * right, optional plus and logs-switch icons, the baby's round photo and an arrow. Baby data and
 * each optional icon's visibility come from StateFlows read with collectAsState, so the bar
 * recomposes when any of them emits. The photo and arrow share the onClickBabyImage callback,
 * while the logs switch keeps its own remembered toggle and alternates between the two actions of
 * its pair.
 */
package com.brileren.hbi.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil.ImageLoader
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.snoo.ui.theme.appTypography
import com.brileren.hbi.ui.composable.common.CircleBabyImage
import com.brileren.hbi.ui.composable.common.ClickableIcon
import com.brileren.hbi.ui.composable.topBarContainer
import com.brileren.hbi.ui.composable.withTag
import com.brileren.hbi.utils.ComposeButtonStateAndClick
import com.brileren.hbi.utils.ComposeButtonStateAndClickPair

@Composable
fun TopBarWithImageComposable(

    commonDataBaby: CommonDataBaby,
    imageLoader: ImageLoader,
    @StringRes
    titleRes: Int,
    plusIconClick: ComposeButtonStateAndClick? = null,
    logsSwitchIconClick: ComposeButtonStateAndClickPair? = null,
    onClickBabyImage: () -> Unit

) {
    // collectAsState without an initial value requires babyFlow() to be a StateFlow, and its
    // current value is shown on the first frame.
    val babyData by commonDataBaby.babyFlow().collectAsState()
    Box(
        modifier = Modifier
            .topBarContainer()
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.content_bar_height))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.content_bar_height))
        ) {
            // Equal weights give the title half and the icon half the same width however many
            // icons are shown.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TitleText(stringRes = titleRes)
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // A null plusIconClick leaves the icon out. Otherwise the icon is composed only
                // while its visibility flow holds true, so hiding it removes it from the row.
                plusIconClick?.let {
                    if (plusIconClick.visibility().collectAsState().value) {
                        ClickableIcon(
                            modifier = Modifier
                                .withTag("TopBarPlusIcon")
                                .padding(end = dimensionResource(id = R.dimen.dim_medium)),
                            iconRes = R.drawable.selector_btn_plus,
                            onClick = { plusIconClick.click().invoke() }
                        )
                    }
                }

                // The click() pair goes to LogsSwitchButton, which chooses which of its two
                // actions each tap runs.
                logsSwitchIconClick?.let {
                    if (logsSwitchIconClick.visibility().collectAsState().value) {
                        LogsSwitchButton(logsSwitchIconClick.click())
                    }
                }

                CircleBabyImage(
                    "TopBarCircleBabyImage",
                    babyResponseData = babyData,
                    sizeRes = 2131165415,
                    imageLoader = imageLoader,
                    onClick = onClickBabyImage
                )

                // The arrow runs the same onClickBabyImage callback as the photo.
                ClickableIcon(
                    modifier = Modifier
                        .withTag("TopBarArrowIcon")
                        .padding(end = dimensionResource(id = R.dimen.dim_medium)),
                    iconRes = R.drawable.ic_arrow_right_filled_24,
                    onClick = onClickBabyImage
                )
            }
        }
    }
}

/**
 * Starting from ic_portrait_24, the first click shows the blurred icon and calls first(), the
 * second click restores the portrait icon and calls second(), and so on. The toggle lives only in
 * remember, so it restarts at the portrait icon whenever this composable re-enters the
 * composition.
 */
@Composable
fun LogsSwitchButton(onClickLogsSwitchIcon: Pair<() -> Unit, () -> Unit>) {
    // The drawable id doubles as the toggle state: changing it swaps the image and decides which
    // action the next click runs.
    val logsIcon = remember { mutableStateOf(R.drawable.ic_portrait_24) }
    ClickableIcon(
        modifier = Modifier
            .withTag("TopBarPlusIcon")
            .padding(end = dimensionResource(id = R.dimen.dim_medium)),
        iconRes = logsIcon.value,
        onClick = {
            // Each click swaps the icon and runs the action that belongs to the current one
            if (logsIcon.value == R.drawable.ic_portrait_24) {
                logsIcon.value = R.drawable.ic_portraite_blur_24
                onClickLogsSwitchIcon.first()
            }
            else {
                logsIcon.value = R.drawable.ic_portrait_24
                onClickLogsSwitchIcon.second()
            }
        }
    )
}

@Composable
fun TitleText(@StringRes stringRes: Int) {
    Text(
        text = stringResource(stringRes),
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.dim_medium))
            .withTag("TopBarTitle"),
        color = colorResource(id = 2131099799),
        style = appTypography.topBarTitle
    )
}
