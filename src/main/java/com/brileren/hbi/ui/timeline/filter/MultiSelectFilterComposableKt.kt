package com.brileren.hbi.ui.timeline.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.appFontFamily
import com.brileren.hbi.snoo.ui.theme.appTypography

/**
 * Label content for a Material row-scoped slot, drawn in the valentina color with the app font and
 * the typography's body1 style.
 */
val labelLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.my_articles_label),
        color = colorResource(id = R.color.valentina),
        fontFamily = appFontFamily(),
        style = appTypography().body1
    )
}
