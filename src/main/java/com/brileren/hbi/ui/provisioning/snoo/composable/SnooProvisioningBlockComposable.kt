/*
 * Shows a full-screen Snoo provisioning block screen on the secondary background colour. From top
 * to bottom it stacks a top bar, a fixed-height spacer, a full-width illustration, a title and a
 * centred description. All text, colours and sizes come from resources. The only input is onClose,
 * which runs when the top bar's back action fires.
 */
package com.brileren.hbi.ui.provisioning.snoo.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.snooTypography
import com.brileren.hbi.ui.composable.common.ProvisioningTopBar

/**
 * Stateless UI with no internal state: it reads resources on every recomposition, and what closing
 * means is left to the caller through onClose.
 */
@Composable
fun SnooProvisioningBlockComposable(onClose: () -> Unit) {
    // The outer column fills the whole screen, and its children stack from the top with no spacing
    // between them.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(colorResource(R.color.colorSecondary))
            .fillMaxSize()
    )
    {

        // The top bar gets its own full-width column so it is centred horizontally without
        // centring the rest of the screen's content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        )
        {
            // The title is blank, and the back action only forwards to onClose.
            ProvisioningTopBar(
                onBackPressed = { onClose() },
                topBarTitle = "",
            )
        }

        // Pushes the illustration down by a fixed amount taken from a dimension resource rather
        // than centring it vertically.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.provisioning_snoo_no_connection_spacer))
        )

        // The image spans the full width, and under Image's default Fit scaling its height follows
        // the drawable's aspect ratio.
        Image(
            contentDescription = "",
            painter = painterResource(R.drawable.snoo_illustration_no_connection),
            modifier = Modifier.fillMaxWidth(),
        )

        // The title uses extra-large side and top padding with no bottom padding, so the gap
        // before the description comes only from the description's top padding. It keeps the
        // default start alignment.
        Text(
            stringResource(R.string.provisioning_snoo_no_connection_line1_title),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_xlarge),
                    top = dimensionResource(R.dimen.spacing_xlarge),
                    end = dimensionResource(R.dimen.spacing_xlarge),
                    bottom = 0.dp
                )
                .fillMaxWidth(),
            color = colorResource(R.color.colorTitleText),
            style = snooTypography.title,
        )
        // The description has narrower side padding than the title and is centred.
        Text(
            stringResource(R.string.provisioning_snoo_no_connection_line2_desc),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_large),
                    top = dimensionResource(R.dimen.spacing_medium),
                    end = dimensionResource(R.dimen.spacing_large),
                    bottom = 0.dp
                )
                .fillMaxWidth(),
            color = colorResource(R.color.colorDescText),
            style = snooTypography.body,
            textAlign = TextAlign.Center
        )


    }


}
