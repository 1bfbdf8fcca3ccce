/*
 * Contract for deleting a session range, reporting an HbiError or plain success.
 */
package com.brileren.hbi.commSdk.usecase.snoo

import com.brileren.hbi.commSdk.usecase.UseCase
import com.hbi.core.Either
import com.hbi.core.HbiError

interface DeleteSnooSessionUseCase :
    UseCase<DeleteSnooData, Either<HbiError, Unit>>
