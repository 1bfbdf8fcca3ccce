/*
 * Renders the detail screen for one sticky, driven entirely by the sticky held in the view model's
 * `getSticky` state. A fixed-height top bar overlays a centered title with a close icon that calls
 * `close`. The body shows a scrollable image and Markdown content, but only while the current
 * sticky is non-null. Each `collectAsState` call subscribes to the same state, so any new value
 * recomposes the title, image and text together.
 */
package com.brileren.hbi.stickies.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brileren.hbi.R
import com.brileren.hbi.stickies.StickyViewModel
import dev.jeziellago.compose.markdowntext.MarkdownText
import com.brileren.hbi.snoo.ui.theme.AppTypography

/**
 * `close` is invoked on every tap of the close icon; this composable does not itself clear the
 * view model's sticky.
 */
@Composable
fun StickyDetailsComposable(
    viewModel: StickyViewModel,
    close: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {

        // Top bar: centered title with the close button on the end side
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.sticky_top_bar_height))
        ) {

            // The title column and the close-button column both fill the bar and are stacked in
            // the `Box`. The title stays centred across the full width regardless of the icon, and
            // the side padding keeps it away from the icon's area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    color = colorResource(R.color.gray_1),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.snoo_dashboard_top_bar_side_padding)
                    ),
                    text = (viewModel.getSticky.collectAsState().value?.title
                        ?: ""),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.textBold
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
            ) {
                // The end padding is applied inside the full-size column, so `Alignment.End`
                // places the icon that distance in from the bar's right edge. `Arrangement.Center`
                // centres it vertically within the bar's fixed height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .padding(
                            start = 0.dp,
                            end = dimensionResource(id = R.dimen.snoo_dashboard_global_side_padding),
                            top = 0.dp,
                            bottom = 0.dp
                        ),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The remembered interaction source is kept across recompositions; with
                    // `indication = null` the tap shows no ripple or highlight.
                    val interactionSource = remember { MutableInteractionSource() }
                    Image(
                        painter = painterResource(R.drawable.ic_close_grey),
                        contentDescription = "",
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { close() }
                        ),
                        colorFilter = ColorFilter.tint(colorResource(R.color.prim_1))
                    )
                }
            }
        }

        // The body is only composed once a sticky exists; while it is null, only the top bar is
        // visible.
        if (viewModel.getSticky.collectAsState().value != null) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxHeight()
                    .background(colorResource(R.color.back_1))
            ) {

                // The scroll modifier comes first, so the image plus the Markdown text can be
                // scrolled when together they are taller than the space below the top bar.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxHeight()
                        .background(colorResource(R.color.back_1)),
                    horizontalAlignment = Alignment.Start
                ) {

                    // A null `imageUrl` is passed straight to the loader, and the placeholder
                    // drawable is shown while the image loads. Because `padding` precedes `clip`,
                    // the rounded corners are cut on the inset image area rather than the outer
                    // padded bounds.
                    AsyncImage(
                        model = viewModel.getSticky.collectAsState().value?.imageUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.sticky_padding))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.sticky_image_rounded_corners))),
                        placeholder = painterResource(R.drawable.sticky_placeholder),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                    )

                    // Missing content falls back to an empty string, so no text is drawn. Links
                    // use the Material theme's primary colour rather than the gray body colour.
                    MarkdownText(
                        modifier = Modifier.padding(dimensionResource(R.dimen.sticky_padding)),
                        markdown = (viewModel.getSticky.collectAsState().value?.content ?: ""),
                        color = colorResource(id = R.color.gray_1),
                        linkColor = MaterialTheme.colors.primary,
                        style = AppTypography.body
                    )
                }
            }
        }
    }
}
