/*
 * Two small composables shared by screens: a button that draws only an image, and a padded section
 * header in the theme's subtitle style.
 */
package com.brileren.hbi.ui.composable.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brileren.hbi.snoo.ui.theme.typography

/** A button showing only the drawable [resId]. */
@Composable
fun ImageButton(modifier: Modifier = Modifier, @DrawableRes resId: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The image has no description of its own. Callers label the button through modifier
        // semantics, as the provisioning bar does.
        Image(painter = painterResource(id = resId), contentDescription = null)
    }
}

/** A section's header text. */
@Composable
fun SectionHeader(@StringRes title: Int) {
    Text(text = stringResource(id = title), modifier = Modifier.padding(16.dp), style = typography().subtitle1)
}
