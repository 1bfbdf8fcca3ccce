/*
 * Use-case contract that takes no input and yields either an HbiError or the timeline category
 * response.
 */
package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategoryResponse
import com.brileren.hbi.commSdk.usecase.NoInputUseCase
import com.hbi.core.Either
import com.hbi.core.HbiError

interface GetTimelineCategoriesUseCase :
    NoInputUseCase<Either<HbiError, TimelineCategoryResponse>>
