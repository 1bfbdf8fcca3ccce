package com.brileren.hbi.commSdk.usecase.common.local

import com.hbi.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is written until the returned flow is collected, because the write sits inside a cold
 * flow builder.
 */
class UserLoggedFromSharedAccountSaveUserCaseImpl :
    UserLoggedFromSharedAccountSaveUserCase {

    // Stores the flag only; the flow completes without emitting.
    override fun execute(params: Boolean): Flow<Unit> = flow {
        Preferences.setUserLoggedFromSharedAccount(params)
    }
}
