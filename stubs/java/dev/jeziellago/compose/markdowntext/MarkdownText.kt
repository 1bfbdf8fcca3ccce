/*
 * Stand-in for dev.jeziellago.compose.markdowntext.MarkdownText (compose-markdown, not on Maven
 * Central): shows the markdown source as plain text, with no markdown rendering.
 */
package dev.jeziellago.compose.markdowntext

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * linkColor goes unused here, unlike the library.
 */
@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) = Text(text = markdown, modifier = modifier, color = color, style = style)
