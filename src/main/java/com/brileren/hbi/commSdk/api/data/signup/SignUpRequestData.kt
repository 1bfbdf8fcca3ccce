/*
 * Holds the sign-up form fields. Gson maps firstName to the JSON key givenName and lastName to
 * surname; the other keys keep their names.
 */
package com.brileren.hbi.commSdk.api.data.signup

import com.google.gson.annotations.SerializedName

data class SignUpRequestData(
    @SerializedName("givenName") var firstName: String,
    @SerializedName("surname") var lastName: String,
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String,
    @SerializedName("region") var region: String
)
