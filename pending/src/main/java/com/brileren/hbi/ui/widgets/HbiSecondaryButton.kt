package com.brileren.hbi.ui.widgets

import androidx.appcompat.widget.AppCompatButton

/**
 * Exposes only a constructor with no arguments that passes null context and attributes to the
 * superclass.
 */
class HbiSecondaryButton : AppCompatButton {

    protected constructor() : super(null, null)

}
