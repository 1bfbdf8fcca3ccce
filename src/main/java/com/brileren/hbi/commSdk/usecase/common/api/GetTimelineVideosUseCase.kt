/*
 * Use-case contract that takes no input and yields either an HbiError or the list of timeline
 * videos.
 */
package com.brileren.hbi.commSdk.usecase.common.api

import com.brileren.hbi.commSdk.api.data.timeline.TimelineVideo
import com.brileren.hbi.commSdk.usecase.NoInputUseCase
import com.hbi.core.Either
import com.hbi.core.HbiError

interface GetTimelineVideosUseCase : NoInputUseCase<Either<HbiError, List<TimelineVideo>>>
