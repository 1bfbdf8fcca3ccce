package com.brileren.hbi.ui.termsofservices.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country the app serves, and the region whose terms apply there. */
@Parcelize
data class Country(
    val code: String,
    val name: String = "",
    val region: String = ""
) : Parcelable
