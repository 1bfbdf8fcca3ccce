package com.brileren.hbi.ui.journaling.dailyoverview.ushape.model

import android.graphics.PointF

/** A whole hour's point on the U shape and its label. */
data class InnerHourPoint(val point: PointF, val label: String)
