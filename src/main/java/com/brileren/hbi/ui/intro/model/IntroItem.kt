/*
 * Parallel image and text resource arrays, parcelable for passing between components.
 */
package com.brileren.hbi.ui.intro.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class IntroItem(
    var arrayOfImages: IntArray,
    var arrayOfTexts: IntArray
) : Parcelable
