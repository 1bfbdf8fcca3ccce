/*
 * Pairs a required id and time string for QR-code login, named for Gson and kept from code
 * shrinking.
 */
package com.brileren.hbi.commSdk.api.data.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginWithQrCodeData(
    @SerializedName("id")
    val id: String,
    @SerializedName("time")
    val time: String
)
