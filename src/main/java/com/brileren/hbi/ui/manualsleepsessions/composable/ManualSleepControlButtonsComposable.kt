/*
 * Draws the control area of the manual sleep session screen, choosing one button from the session
 * state and, for any other state, from the timer's state. ControlButtonBig wraps iconButton with
 * colour, size and icon ratios read from resources and is used for the play and pause buttons. The
 * other cases use componentButton with submit and close actions. The caller's callbacks are only
 * routed to buttons here. The timer state is collected during composition, so the area redraws
 * when the timer changes.
 */
package com.brileren.hbi.ui.manualsleepsessions.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.brileren.hbi.R
import com.brileren.hbi.ui.composable.common.IconConfig
import com.brileren.hbi.ui.composable.common.componentButton
import com.brileren.hbi.ui.composable.common.iconButton
import com.brileren.hbi.ui.manualsleepsessions.viewmodel.ManualSleepSessionFragmentViewModel
import com.brileren.hbi.utils.HbiTimer

/**
 * Clicks reach iconButton through a new lambda that calls the given onClick.
 */
@Composable
fun ControlButtonBig(
    @DrawableRes iconRes: Int,
    testTag: String,
    onClick: () -> Unit
) {
    val bgColor = colorResource(id = R.color.hbi_sleep_blue)
    val horizontalWeight = dimensionResource(id = R.dimen.play_big_icon_ratio_horizontal)
    val verticalWeight = dimensionResource(id = R.dimen.play_big_icon_ratio_vertical)
    val iconConfig = IconConfig(iconRes, "",
        modifier = Modifier.size(dimensionResource(id = R.dimen.playback_icon_size)))
    // Uses the same height dimension as the enclosing column, rebuilt as a Dp from its raw value,
    // so the big button fills the column's height.
    val buttonSize = Dp(dimensionResource(id = R.dimen.manual_sleep_fragment_control_btn_height).value)

    iconButton(
        bgColor = bgColor,
        size = buttonSize,
        horizontalWeight = horizontalWeight,
        verticalWeight = verticalWeight,
        iconConfig = iconConfig,
        isIconOnly = true,
        onClick = { onClick() },
        testTag = testTag)
}


/**
 * sessionStateFlow is a single state value read once per composition. The enabled flag only
 * reaches the componentButton branches, so the big play and pause buttons are always clickable.
 */
@Composable
fun ManualSleepControlButtonsComposable(
    sessionStateFlow : ManualSleepSessionFragmentViewModel.ManualSleepSessionState,
    hbiTimer: HbiTimer,
    enabled : Boolean,
    onStartClick: () -> Unit,
    onStopClick: () -> Unit,
    onResetClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {

    /**
     * The column keeps the button horizontally centred.
     * */
    Column(
        modifier = Modifier.height(
            dimensionResource(id = R.dimen.manual_sleep_fragment_control_btn_height)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // Edit and Manual are matched by type with is, while EditSessionChanged is matched by
        // equality. The first matching branch wins.
        when(sessionStateFlow) {
            is ManualSleepSessionFragmentViewModel.ManualSleepSessionState.Edit -> {
                // Shows a red button titled with the delete text, calling onSubmitClick on click
                // and onDeleteClick on close.
                componentButton(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.manual_sleep_button_spacer)),
                    enabled = enabled,
                    onClick = onSubmitClick,
                    closeClick = onDeleteClick,
                    text = R.string.manual_sleep_session_delete_button_title,
                    bgColor = R.color.hbi_red_88,
                )
            }
            // Draws exactly the same button and callbacks as the Edit branch.
            ManualSleepSessionFragmentViewModel.ManualSleepSessionState.EditSessionChanged -> {
                componentButton(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.manual_sleep_button_spacer)),
                    enabled = enabled,
                    onClick = onSubmitClick,
                    closeClick = onDeleteClick,
                    text = R.string.manual_sleep_session_delete_button_title,
                    bgColor = R.color.hbi_red_88,
                )
            }
            is ManualSleepSessionFragmentViewModel.ManualSleepSessionState.Manual -> {
                // No text or bgColor is passed, so componentButton's defaults apply. Its close
                // action resets the session instead of deleting it.
                componentButton(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.manual_sleep_button_spacer)),
                    enabled = enabled,
                    onClick = onSubmitClick,
                    closeClick = onResetClick,
                )
            }
            else -> {
                // Reached only for session states other than Edit, EditSessionChanged and Manual.
                // collectAsState subscribes to hbiTimer.state, so each new timer state recomposes
                // this branch.
                when(hbiTimer.state.collectAsState().value) {
                    // Before the timer has run, the big play button calls onStartClick.
                    HbiTimer.TimerState.ON_INITIAL_STATE -> {
                        ControlButtonBig(
                            iconRes = R.drawable.ic_play_bright_blue,
                            testTag = "ManualSleepSessionControlButtonPlay",
                            onClick = onStartClick)
                    }
                    // After the timer stops, the red button titled with the reset text submits on
                    // click and calls onResetClick on close.
                    HbiTimer.TimerState.ON_STOP_STATE -> {
                        componentButton(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.manual_sleep_button_spacer)),
                            enabled = enabled,
                            onClick = onSubmitClick,
                            closeClick = onResetClick,
                            text = R.string.goals_dialog_reset_text_btn,
                            bgColor = R.color.hbi_red_88,
                        )
                    }
                    // While the timer runs, the pause icon calls onStopClick under a test tag that
                    // names Stop.
                    HbiTimer.TimerState.ON_PLAY_STATE -> {
                        ControlButtonBig(
                            iconRes = R.drawable.ic_pause_icon,
                            testTag = "ManualSleepSessionControlButtonStop",
                            onClick = onStopClick)
                    }
                    else -> { Text("Other") }
                }
            }
        }
    }
}
