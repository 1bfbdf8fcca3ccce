/*
 * Models a login token reply for Gson, whose SerializedName keys map JSON names such as
 * access_token and expires_in to camelCase properties. Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.brileren.hbi.commSdk.api.data.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponseData(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("token_type")
    val tokenType: String? = "",
    @SerializedName("expires_in")
    val expiresIn: Long = 0L,
    @SerializedName("scope")
    val scope: String? = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("groups")
    val groups: List<String>? = null,
    @SerializedName("userId")
    val userId: String = ""
)
