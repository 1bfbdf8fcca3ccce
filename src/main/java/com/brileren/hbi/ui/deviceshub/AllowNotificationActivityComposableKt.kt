/*
 * Provides a reusable composable label for the grant-access button, drawn in bold app typography;
 * the unspecified color makes the text take its color from the style or the surrounding content
 * color.
 */
package com.brileren.hbi.ui.deviceshub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.appTypography

object AllowNotificationActivityComposableKt {
    /**
     * Typed as a RowScope extension so it can be passed directly as the content slot of a Material
     * Button, whose content lambda has this receiver.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.btn_grant_access),
            color = Color.Unspecified,
            style = appTypography.textBold
        )
    }



}
