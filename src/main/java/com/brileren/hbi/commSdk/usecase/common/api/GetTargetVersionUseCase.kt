package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.data.inappupdate.TargetVersionResponse
import com.brileren.hbi.commSdk.usecase.NoInputUseCase
import com.hbi.core.Either
import com.hbi.core.HbiError

/** The app version the backend asks users to update to. */
interface GetTargetVersionUseCase : NoInputUseCase<Either<HbiError, TargetVersionResponse>>
