package com.brileren.hbi.ui.babyprofile.view

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** The baby's photo in a screen's header; a tap calls [onClick]. */
class BabyPhotoView(context: Context, onClick: () -> Unit) : AppCompatImageView(context) {
    init {
        setOnClickListener { onClick() }
    }
}
