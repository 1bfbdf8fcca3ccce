/*
 * Reads the success flag of a forgot-password reply into a private field that defaults to false.
 */
package com.brileren.hbi.commSdk.api.data.login.forgotpassword

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("success") private var success: Boolean = false
)
