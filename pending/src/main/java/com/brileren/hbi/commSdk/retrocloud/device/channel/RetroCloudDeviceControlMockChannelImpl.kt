/*
 * Wraps a real device control channel, and for sync and program it either forwards the call or
 * answers from configured mock cases. Each call takes the first mock case of its type from
 * RetroCloudConfiguration. With no case, the call passes through to the real channel. A case with
 * a non-blank errorMessage produces a device control error. Any other case runs the call against
 * an in-memory NFC client mock. Failures from the mock client go through NfcErrorHandler and are
 * then mapped with toDeviceControlError, while adapter failures become adapter errors.
 */
package com.brileren.hbi.commSdk.retrocloud.device.channel

import channel.RetroCloudDeviceControlChannel

import com.brileren.hbi.commSdk.retrocloud.client.nfc.adapter.DtoToNfcAdapter
import com.brileren.hbi.commSdk.retrocloud.configuration.RetroCloudConfiguration
import com.brileren.hbi.commSdk.retrocloud.error.exposed.RetroCloudExposedError
import com.hbi.core.left
import com.hbi.core.right

import dto.RetroCloudDeviceWithRoutinesDto

import either.Either

import errorhandling.NfcErrorHandler

import errormapping.NfcErrorMapper

import logging.AppLogger

import mock.ProgramMockCase
import mock.SyncMockCase

import nfcadapter.NfcToDtoAdapter

import nfcmock.NfcClientMock
import nfcmock.ReadRequest
import nfcmock.WriteRequest

class RetroCloudDeviceControlMockChannelImpl(
    private val retroCloudDeviceControlChannel: RetroCloudDeviceControlChannel
) : RetroCloudDeviceControlChannel, NfcErrorMapper {

    /**
     * Built on first use, so it only exists once a success mock path runs. The same instance then
     * serves later sync and program calls.
     */
    val nfcClientMock: NfcClientMock by lazy {
        NfcClientMock()
    }

    /**
     * Reuses the wrapped channel's tag, so log lines match those of the real channel.
     */
    override val TAG: String
        get() = retroCloudDeviceControlChannel.TAG

    override suspend fun sync(deviceWithRoutinesDto: RetroCloudDeviceWithRoutinesDto): Either<RetroCloudExposedError, RetroCloudDeviceWithRoutinesDto> {
        AppLogger.debug(
            title = TAG,
            body = "Mock sync device initiated",
            sendToRemote = false
        )
        // If several sync cases were loaded, only the first in list order is used.
        val mockCase = RetroCloudConfiguration.getMockCases().filterIsInstance<SyncMockCase>().firstOrNull()

        return if (mockCase == null) {
            AppLogger.debug(
                title = TAG,
                body = "Sync device not mocked",
                sendToRemote = false
            )
            retroCloudDeviceControlChannel.sync(deviceWithRoutinesDto)
        } else if (!mockCase.errorMessage.isBlank()) {
            AppLogger.error(
                title = TAG,
                body = "Mock error sync device ${mockCase.errorMessage}",
                sendToRemote = false
            )
            // Reached only when errorMessage holds non-whitespace text. A case whose message is
            // only spaces takes the success path instead.
            Either.Left(
                RetroCloudExposedError.RetroCloudDeviceControlError(
                    message = mockCase.errorMessage
                )
            )
        } else {
            AppLogger.debug(
                title = TAG,
                body = "Mock successful sync device",
                sendToRemote = false
            )
            // On the success path the input content is not sent anywhere. The result is whatever
            // the mock client reads back.
            val deviceDtoF = nfcClientMock.read(ReadRequest())
            if(deviceDtoF is Either.Right){
                val deviceDto = deviceDtoF.right()
                // The read device takes the caller's device id, so the result keeps the id of the
                // device being synced while the rest of its data comes from the mock.
                deviceDto.device.id = deviceWithRoutinesDto.device.id

                val deviceWithRoutinesDtoF = NfcToDtoAdapter.toDeviceWithRoutinesDto(deviceDto.device)
                if(deviceWithRoutinesDtoF is Either.Right){
                    Either.Right(deviceWithRoutinesDtoF.value)
                }else{
                    // Conversion failures become adapter errors that carry the adapter's message.
                    Either.Left(
                        RetroCloudExposedError.RetroCloudAdapterError(
                            message = deviceWithRoutinesDtoF.left().message
                        )
                    )
                }
            }else{
                val error = deviceDtoF.left()
                // The error goes to NfcErrorHandler first and is then mapped to the device control
                // error returned to the caller.
                NfcErrorHandler.handle(error)
                Either.Left(
                    error.toDeviceControlError()
                )
            }
        }
    }

    override suspend fun program(deviceWithRoutinesDto: RetroCloudDeviceWithRoutinesDto): Either<RetroCloudExposedError, Unit> {
        AppLogger.debug(
            title = TAG,
            body = "Mock program device initiated",
            sendToRemote = false
        )

        val mockCase = RetroCloudConfiguration.getMockCases().filterIsInstance<ProgramMockCase>().firstOrNull()

        return if (mockCase == null) {
            AppLogger.debug(
                title = TAG,
                body = "Program device not mocked",
                sendToRemote = false
            )
            retroCloudDeviceControlChannel.program(deviceWithRoutinesDto)
        } else if (!mockCase.errorMessage.isBlank()) {
            AppLogger.error(
                title = TAG,
                body = "Mock error program device ${mockCase.errorMessage}",
                sendToRemote = false
            )
            Either.Left(
                RetroCloudExposedError.RetroCloudDeviceControlError(
                    message = mockCase.errorMessage
                )
            )
        } else {
            AppLogger.debug(
                title = TAG,
                body = "Mock successful program device",
                sendToRemote = false
            )
            // Encodes the input as an NDEF message. The mock client receives only a successful
            // encoding, and the write result's value is dropped in favour of Unit.
            val deviceWithRoutinesF = DtoToNfcAdapter.toNdefMessage(deviceWithRoutinesDto)

            if(deviceWithRoutinesF is Either.Right){
                val  nfcMessageF = nfcClientMock.write(WriteRequest(deviceWithRoutinesF.value))
                if (nfcMessageF is Either.Right) {
                    Either.Right(Unit)
                } else {
                    val error = nfcMessageF.left()
                    NfcErrorHandler.handle(error)
                    Either.Left(
                        error.toDeviceControlError()
                    )
                }
            }else{
                // An encoding failure skips the write entirely.
                Either.Left(
                    RetroCloudExposedError.RetroCloudAdapterError(
                        message = deviceWithRoutinesF.left().message
                    )
                )
            }
        }
    }

}
