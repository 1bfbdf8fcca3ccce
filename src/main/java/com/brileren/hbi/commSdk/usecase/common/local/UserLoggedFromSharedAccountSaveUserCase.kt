/*
 * Declares the use case that saves the shared-account login flag.
 */
package com.brileren.hbi.commSdk.usecase.common.local

import com.brileren.hbi.commSdk.usecase.UseCase

interface UserLoggedFromSharedAccountSaveUserCase : UseCase<Boolean, Unit>
