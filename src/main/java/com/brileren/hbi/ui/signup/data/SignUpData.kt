/*
 * Holds the sign-up form values, and every field is required and mutable.
 */
package com.brileren.hbi.ui.signup.data

data class SignUpData(
    var firstName: String,
    var lastName: String,
    var email: String,
    var password: String,
    var region: String,
)
