/*
 * Renders the activation step of provisioning as one full-screen column. A close button, an
 * illustration, a title and a message are always shown, and below them an extra block may appear,
 * chosen by the view model's fastProvisioningParseInput value. That value is read with
 * collectAsState, so each change to it recomposes this screen and the block is chosen again. An
 * error value adds a retry prompt whose button calls onScanBarcodeClick, activationButtonPressed
 * adds a success message, and any other value adds nothing. Both callbacks are only passed through
 * to the buttons, so the screen itself does no navigation.
 */
package com.brileren.hbi.ui.provisioning.snooplus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.brileren.hbi.R
import com.brileren.hbi.commSdk.ble.FastProvisioningParseInput
import com.brileren.hbi.ui.composable.common.ProvisioningButton
import com.brileren.hbi.ui.composable.common.ProvisioningCloseButton
import com.brileren.hbi.ui.composable.common.ProvisioningIllustration
import com.brileren.hbi.ui.composable.common.ProvisioningMessage
import com.brileren.hbi.ui.composable.common.ProvisioningTitle
import com.brileren.hbi.ui.provisioning.snooplus.viewmodel.ProvisioningSnooPlusActivationFragmentViewModel

@Composable
fun ProvisioningSnooPlusActivationComposable(
    onCloseClick: () -> Unit,
    onScanBarcodeClick: () -> Unit,
    viewModel: ProvisioningSnooPlusActivationFragmentViewModel
) {
    // The outer column arranges its rows from the top, so any state block is appended after the
    // fixed instructions rather than replacing them.
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // first row is close icon
        ProvisioningCloseButton(onCloseClick = onCloseClick,"Snoo plus provisioning close button")

        // second row is an illustration with the press activity button
        ProvisioningIllustration(R.drawable.press_activity_button_illustration, "Snoo plus provisioning press activity button illustration")

        // third row is the message if all is working
        ProvisioningTitle(
            R.string.setup_wizard_snoo_plus_activation_title_1,
            modifier= Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.svc_72),
                    top = dimensionResource(R.dimen.svc_72),
                    end = dimensionResource(R.dimen.svc_72)),
            align = TextAlign.Center,
        )

        // Spacing here and in the blocks below comes from dimension resources, so layout changes
        // belong in those values.
        ProvisioningMessage(R.string.setup_wizard_snoo_plus_activation_message_1,
            modifier =Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.svc_64),
                    top = dimensionResource(R.dimen.svc_68),
                    end = dimensionResource(R.dimen.svc_64),
                ))
        // for error and success viewModel.fastProvisioningParseInput.collectAsState() is used to display states:

        //error
        if (viewModel.fastProvisioningParseInput.collectAsState().value == FastProvisioningParseInput.error)
        {
            // This block shows only while the collected value equals error. One value cannot equal
            // both constants, so this block and the success block never appear together. The
            // bottom padding lifts its centered content upward.
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = dimensionResource(R.dimen.svc_100)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                ProvisioningMessage(R.string.setup_wizard_snoo_plus_activation_modal_title,
                    modifier =Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen.svc_95)))

                // The retry button leaves the next step to the caller through onScanBarcodeClick
                // and does not change the provisioning state itself.
                ProvisioningButton(R.string.setup_wizard_snoo_plus_activation_modal_button, onScanBarcodeClick)
            }

        }

        //success
        if (viewModel.fastProvisioningParseInput.collectAsState().value == FastProvisioningParseInput.activationButtonPressed)
        {
            // This block shows only when the collected value is activationButtonPressed, and it
            // centers its content vertically within its own column.
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                Text("Success animation placeholder")
                ProvisioningMessage(R.string.setup_wizard_snoo_plus_activation_modal_success,
                    modifier =Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(R.dimen.svc_118),
                            bottom = dimensionResource(R.dimen.svc_114)
                        )
                )
            }

        }
    }
}
