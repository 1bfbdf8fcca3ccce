package com.brileren.hbi.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's secondary button, inflated from layouts. */
class HbiSecondaryButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
