package com.brileren.hbi.commSdk.api.data.login.forgotpassword

/** The e-mail address a password-reset link is sent to. */
data class UserEmail(val email: String)
