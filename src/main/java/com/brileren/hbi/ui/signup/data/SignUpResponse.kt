/*
 * Pairs the sign-up login response data with a nullable HbiError from updating agreements.
 */
package com.brileren.hbi.ui.signup.data

import com.brileren.hbi.commSdk.api.data.login.LoginResponseData
import com.hbi.core.HbiError

data class SignUpResponse(var responseData: LoginResponseData, var updateAgreementsError: HbiError?)
