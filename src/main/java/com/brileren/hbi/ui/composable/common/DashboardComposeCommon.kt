/*
 * Provides two dashboard text composables that look up a string resource and draw it in darkCyan
 * with the kid_string font; they differ only in the font size dimension and in whether the
 * modifier and alignment have defaults.
 */
package com.brileren.hbi.ui.composable.common

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.brileren.hbi.R
import com.brileren.hbi.ui.composable.textUnitResource

/**
 * Uses the font_small dimension and centers the text unless another textAlign is given; the
 * modifier defaults to the empty Modifier.
 */
@Composable
fun TextLevelDashboard(
    @StringRes stringId: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        stringResource(id = stringId), modifier = modifier,
        style = TextStyle(
            color = colorResource(id = R.color.darkCyan),
            fontSize = textUnitResource(R.dimen.font_small),
            fontFamily = FontFamily(Font(R.font.kid_string)),
            textAlign = textAlign
        )
    )
}

/**
 * Same style as TextLevelDashboard but sized by the title dimension, and callers must pass both
 * modifier and textAlign.
 */
@Composable
fun TextTitleDashboard(
    @StringRes stringId: Int,
    modifier: Modifier,
    textAlign: TextAlign
) {
    Text(
        stringResource(id = stringId), modifier = modifier,
        style = TextStyle(
            color = colorResource(id = R.color.darkCyan),
            fontSize = textUnitResource(R.dimen.title),
            fontFamily = FontFamily(Font(R.font.kid_string)),
            textAlign = textAlign
        )
    )
}
