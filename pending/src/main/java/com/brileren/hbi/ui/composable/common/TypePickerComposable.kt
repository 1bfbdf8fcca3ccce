/*
 * Shows tag items in a full-height horizontal lazy row and passes each one to TagPickerComposable
 * with the shared enabled flag and click callback.
 */
package com.brileren.hbi.ui.composable.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brileren.hbi.ui.composable.common.model.TagItem

@Composable
fun TypePickerComposable(
    tagItemList: List<TagItem>,
    selectedIndex: Int,
    enabled: Boolean,
    onClick: (item: TagItem) -> Unit
) {
    LazyRow(modifier = Modifier.fillMaxHeight()) {
        items(tagItemList.size) {
            with(tagItemList[it]) {
                // Writes the row index and selection into the shared TagItem during composition; a
                // selectedIndex outside the list leaves no item selected.
                position = it
                selected = selectedIndex == it
                Box(modifier = Modifier.fillMaxHeight()) {
                    TagPickerComposable(this@with, enabled, Modifier.fillMaxHeight(), onClick)
                }
            }
        }
    }
}
