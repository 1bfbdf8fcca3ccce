package com.brileren.hbi.retrocloud.ui.tunepicker.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tune of the tune picker: its title, its icon and whether it is the chosen one. */
data class TuneData(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val isSelected: Boolean,
)
