package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

import android.graphics.Path

/** The band a session covers on the U shape. */
data class JournalSessionShape(val session: JournalSessionData, val path: Path, val color: Int)
