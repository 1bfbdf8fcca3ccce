package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

/** Whether the icons beside the U shape show. */
data class IconsVisibilityState(val visible: Boolean = true)
