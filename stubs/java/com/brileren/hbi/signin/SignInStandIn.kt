/*
 * Stand-in for the sign-in service (accounts and their tokens), which the first commit does not
 * hold and this build does not rebuild. It keeps the accounts signed up while the app runs and
 * answers each sign-up with a login for the account it posts: a new user id and new tokens.
 */
package com.brileren.hbi.signin

import com.brileren.hbi.commSdk.api.data.login.LoginResponseData
import com.brileren.hbi.commSdk.api.data.signup.SignUpRequestData
import java.util.UUID

class SignInStandIn {
    /** The accounts signed up, in order; the user id of each is "user-" and its place (from 1). */
    val accounts = mutableListOf<SignUpRequestData>()

    fun signUp(request: SignUpRequestData): LoginResponseData = synchronized(this) {
        accounts.add(request)
        LoginResponseData(
            accessToken = UUID.randomUUID().toString(),
            tokenType = "Bearer",
            expiresIn = 3600L,
            refreshToken = UUID.randomUUID().toString(),
            groups = listOf(request.region),
            userId = "user-${accounts.size}"
        )
    }
}
