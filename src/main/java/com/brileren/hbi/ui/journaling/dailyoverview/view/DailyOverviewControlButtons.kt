package com.brileren.hbi.ui.journaling.dailyoverview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row under the daily summary that holds its buttons; the first commit gives it none. */
class DailyOverviewControlButtons(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
