package com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.snoo.ui.model.SnooLocalState
import com.brileren.hbi.ui.deviceshub.model.SnooDeviceStatus
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import kotlinx.coroutines.flow.StateFlow

/**
 * A SNOO's hub row in the state its statuses give: offline, suspended or unrecoverable; while it is
 * online (its controls are not in the first commit) the row shows its name.
 */
@Composable
fun SnooHubItemState(
    snooHubItem: SnooHubItem,
    commonDataBaby: CommonDataBaby,
    statusState: StateFlow<Triple<String, SnooDeviceStatus?, String>>,
    onItemClick: (Any?) -> Unit
) {
    // Null until a status for this serial arrives, so the row first shows the name.
    var status by remember(snooHubItem) { mutableStateOf<SnooDeviceStatus?>(null) }
    // Restarts when the item changes. Statuses for other serial numbers are ignored.
    LaunchedEffect(snooHubItem) {
        // The view model changes one status object in place: a copy of it tells the row it changed.
        statusState.collect { if (it.first == snooHubItem.device.serialNumber) status = it.second?.copy() }
    }
    when {
        // When several hold, offline wins over suspended, and suspended over unrecoverable.
        status?.isOffline == true -> SnooHubItemOfflineState(snooHubItem, commonDataBaby, onItemClick)
        status?.isSuspended == true -> SnooHubItemSuspendedState(snooHubItem, commonDataBaby, onItemClick)
        status?.localState == SnooLocalState.UNRECOVERABLE -> SnooHubItemUnrecoverableState(snooHubItem, commonDataBaby, onItemClick)
        else -> Text(
            snooHubItem.device.displayName(LocalContext.current, commonDataBaby),
            Modifier.fillMaxWidth().clickable { onItemClick(snooHubItem.device) }.padding(16.dp)
        )
    }
}
