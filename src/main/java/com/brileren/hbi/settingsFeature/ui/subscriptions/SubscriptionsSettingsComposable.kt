/*
 * Defines two composable content blocks for the subscriptions settings screen. They are held as
 * values of type @Composable () -> Unit, so they can be passed wherever that slot type is taken.
 * premiumLambda draws a full-width banner that stacks a lock icon, a banner line and a link line.
 * headerLambda draws a navy full-width header with an uppercased heading above body text. Colors,
 * spacing, font sizes and text all come from resources, which are read while composing, so they
 * follow the current configuration.
 */
package com.brileren.hbi.settingsFeature.ui.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.theme.AppTypography
import com.brileren.hbi.snoo.ui.theme.SemiBoldFontFamily
import com.brileren.hbi.ui.composable.fontSizeResource

val premiumLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.subscription_premium_background)
            )
            .padding(
                start = dimensionResource(id = R.dimen.margin_extra_large),
                top = dimensionResource(id = R.dimen.margin_medium),
                end = dimensionResource(id = R.dimen.margin_extra_large),
                bottom = dimensionResource(id = R.dimen.margin_medium)
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_vect_lock_settings),
            contentDescription = "Premium icon",
            tint = colorResource(id = R.color.subscription_icon_tint)
        )
        // The same small gap separates the icon from the banner line and the banner line from the
        // link line.
        Spacer(
            modifier =
                Modifier
                    .height(dimensionResource(id = R.dimen.margin_minuscule))
        )
        // The banner text and the link text share a color and a font family and differ only in
        // their size resource.
        Text(
            text = stringResource(id = R.string.premium_banner_text),
            color = colorResource(id = R.color.text_dark),
            fontSize = fontSizeResource(id = R.dimen.purchase_banner_font_size),
            fontFamily = SemiBoldFontFamily
        )
        Spacer(
            modifier =
                Modifier
                    .height(dimensionResource(id = R.dimen.margin_minuscule))
        )
        Text(
            text = stringResource(id = R.string.purchase_premium_text_link),
            color = colorResource(id = R.color.text_dark),
            fontSize = fontSizeResource(id = R.dimen.purchase_link_font_size),
            fontFamily = SemiBoldFontFamily
        )
    }
}

val headerLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.navy_blue)
            )
            .padding(
                start = dimensionResource(id = R.dimen.margin_extra_large),
                top = dimensionResource(id = R.dimen.margin_extra_large),
                end = dimensionResource(id = R.dimen.margin_extra_large),
                bottom = dimensionResource(id = R.dimen.margin_extra_large)
            )
    ) {
        // The heading is uppercased in code, so the string resource can stay in normal case;
        // uppercase() with no locale argument uses the invariant locale.
        Text(
            text = stringResource(id = R.string.blridge_heading).uppercase(),
            color = colorResource(id = R.color.subscription_header_text),
            fontSize = fontSizeResource(id = R.dimen.subscription_header_font_size),
            fontFamily = SemiBoldFontFamily
        )
        Spacer(
            modifier =
                Modifier
                    .height(dimensionResource(id = R.dimen.blridge_top_margin))
        )
        // The style sets the base typography, and the explicit color and fontSize given here
        // override those fields of AppTypography.body.
        Text(
            text = stringResource(id = R.string.blridge_heading_text),
            style = AppTypography.body,
            color = colorResource(id = R.color.text_light),
            fontSize = fontSizeResource(id = R.dimen.subscription_header_font_size)
        )
    }
}
