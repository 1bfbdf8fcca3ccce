package com.brileren.hbi.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The app's text field frame (a Material TextInputLayout). */
class HbiTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs)

/** The app's text field (a Material TextInputEditText). */
class HbiTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs)
