package com.brileren.hbi.ui.manualsleepsessions.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/** A manual sleep session handed to its editor: start and duration (minutes). */
@Parcelize
data class ManualSleepSessionLocal(
    val id: String,
    val sessionNotes: String?,
    val startDateLocal: Calendar,
    val duration: Long
) : Parcelable
