/*
 * Wraps another device-control channel and, when the configuration holds a matching S3 mock case,
 * serves program and sync through a local NFC client instead of forwarding them. Each call first
 * looks up its mock case. With no case, the wrapped channel handles the call; a non-blank error
 * code returns a device-control error; otherwise conversion use cases run around the mock NFC
 * call. NFC failures are reported and then mapped, and conversion failures become adapter errors
 * carrying their detail.
 */
package com.brileren.hbi.commSdk.retrocloud.device.channel

import arrow.core.Either
import com.brileren.hbi.commSdk.retrocloud.configuration.RetroCloudConfiguration
import com.brileren.hbi.commSdk.retrocloud.error.exposed.RetroCloudExposedError
import devicechannel.RetroCloudDeviceControlChannel
import dto.DeviceWithRoutinesDto
import errormapper.DeviceControlErrorMapper
import logging.LogTag
import mock.S3ProgramMockCase
import mock.S3SyncMockCase
import nfc.NfcClient
import nfc.ProgramDeviceRequest
import nfc.SyncRequest
import nfcerror.NfcErrorReporter
import s3.S3DeviceUseCase
import s3.S3ProgramUseCase

class RetroCloudDeviceControlMockS3ChannelImpl(
    private val retroCloudDeviceControlChannel: RetroCloudDeviceControlChannel,
) : RetroCloudDeviceControlChannel, DeviceControlErrorMapper {

    /**
     * Created on first access, so a channel whose calls only delegate or fail early never builds
     * the client; default lazy mode synchronizes creation across threads.
     */
    private val nfcClientMock: NfcClient by lazy { NfcClient() }

    /**
     * Reusing the wrapped channel's tag keeps mock and real log lines under one tag.
     */
    override fun getTAG(): String = retroCloudDeviceControlChannel.getTAG()

    override suspend fun program(retroCloudDeviceWithRoutinesDto: DeviceWithRoutinesDto): Either<RetroCloudExposedError, Unit> {
        LogTag.info(getTAG(), "Mock S3 program device initiated", null, false)
        // The first S3 program case in the configured list wins, and later ones of that type are
        // ignored; the safe cast leaves null when there is none.
        val mockScenario = RetroCloudConfiguration.getMockCases().find { it is S3ProgramMockCase } as? S3ProgramMockCase
        mockScenario ?: kotlin.run {
            LogTag.info(getTAG(), "Program device not S3 mocked", null, false)
            // No mock configured: delegate to the wrapped channel
            return retroCloudDeviceControlChannel.program(retroCloudDeviceWithRoutinesDto)
        }

        // A non-blank error code means the mock should fail
        if (mockScenario.errorCode.isBlank().not()) {
            LogTag.error(getTAG(), "Mock S3 error program device ${mockScenario.errorCode}", null, false)
            // The error code becomes the step, so an errorCode of "E1" returns Left with step
            // "E1"; a code of only spaces counts as blank and continues to the success path.
            return Either.Left(RetroCloudExposedError.RetroCloudDeviceControlError(
                step = mockScenario.errorCode,
            ))
        }

        LogTag.info(getTAG(), "Mock S3 successful program device", null, false)
        // Conversion runs before any NFC work, so an adapter failure returns early with its detail
        // and the mock client is never touched.
        return when (val map = S3ProgramUseCase.run(retroCloudDeviceWithRoutinesDto)) {
            is Either.Right -> {
                // apply hands back the same device after calling verify on it, so the request
                // carries the checked object.
                val device = map.value.apply { verify() }

                val result = nfcClientMock.programDevice(ProgramDeviceRequest(RetroCloudConfiguration.getConfigUrl(), device))

                // The NFC response value is dropped: program reports only success as Unit, or the
                // mapped failure.
                when(result) {
                    is Either.Right -> Either.Right(Unit)
                    is Either.Left -> {
                        val failure = result.value
                        // Reporting comes before mapping, so the raw NFC failure is recorded and
                        // not just the exposed error.
                        NfcErrorReporter.report(failure)
                        Either.Left(failure.mapError())
                    }
                }
            }
            is Either.Left -> Either.Left(RetroCloudExposedError.RetroCloudAdapterError(
                map.value.detail,
            ))
        }
    }

    override suspend fun sync(retroCloudDeviceWithRoutinesDto: DeviceWithRoutinesDto): Either<RetroCloudExposedError, DeviceWithRoutinesDto> {
        LogTag.info(getTAG(), "Mock S3 sync device initiated", null, false)
        val mockScenario = RetroCloudConfiguration.getMockCases().find { it is S3SyncMockCase } as? S3SyncMockCase
        mockScenario ?: kotlin.run {
            // No mock configured: delegate to the wrapped channel
            return retroCloudDeviceControlChannel.sync(retroCloudDeviceWithRoutinesDto)
        }

        // A non-blank error code means the mock should fail
        if (mockScenario.errorCode.isBlank().not()) {
            LogTag.error(getTAG(), "Mock S3 error sync device ${mockScenario.errorCode}", null, false)
            return Either.Left(RetroCloudExposedError.RetroCloudDeviceControlError(
                step = mockScenario.errorCode,
            ))
        }

        LogTag.info(getTAG(), "Mock S3 successful sync device", null, false)
        // Unlike program, NFC runs first: only the input's device id is sent, and the returned DTO
        // is rebuilt from the response device rather than the input.
        val result = nfcClientMock.syncDevice(SyncRequest(RetroCloudConfiguration.getConfigUrl(), retroCloudDeviceWithRoutinesDto.device.id))

        when(result) {
            is Either.Left -> {
                val failure = result.value
                LogTag.error(getTAG(), "Mock S3 sync device error happened $failure", null, false)
                NfcErrorReporter.report(failure)
                return Either.Left(failure.mapError())
            }
            is Either.Right -> {
                val response = result.value
                val device = response.device.apply { verify() }
                // The converted DTO is the sync result; a conversion failure becomes an adapter
                // error with its detail.
                return when (val adapterResponse = S3DeviceUseCase.run(device)) {
                    is Either.Right -> Either.Right(adapterResponse.value)
                    is Either.Left -> Either.Left(RetroCloudExposedError.RetroCloudAdapterError(
                        adapterResponse.value.detail,
                    ))
                }
            }
        }
    }
}
