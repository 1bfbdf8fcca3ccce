package com.brileren.hbi

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes

/** The semantics nodes of every composition under [view]. */
fun composeNodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts the compositions under [view] show. */
fun composeTexts(view: View): List<String> =
    composeNodes(view).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
