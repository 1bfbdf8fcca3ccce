/*
 * Acts as a hub provisioning mock like the plain mock channel, but backs it with the S3 NFC client
 * and gets the device through a sync call rather than a provision call. It checks the same
 * provision mock case type, forwards the call when none is configured, and fails with a
 * hub-control error on a non-blank code. On success the synced device is verified and then
 * converted by the S3 device use case. NFC failures are reported then mapped, and conversion
 * failures become adapter errors carrying their detail.
 */
package com.brileren.hbi.commSdk.retrocloud.hub.channel

import arrow.core.Either
import com.brileren.hbi.commSdk.retrocloud.configuration.RetroCloudConfiguration
import com.brileren.hbi.commSdk.retrocloud.error.exposed.RetroCloudExposedError
import dto.DeviceWithRoutinesDto
import errormapper.HubControlErrorMapper
import hubchannel.RetroCloudHubControlChannel
import logging.LogTag
import mock.ProvisionMockCase
import nfc.NfcClient
import nfc.SyncRequest
import nfcerror.NfcErrorReporter
import s3.S3DeviceUseCase

class RetroCloudHubControlMockS3ChannelImpl(
    private val retroCloudHubControlChannel: RetroCloudHubControlChannel,
): RetroCloudHubControlChannel, HubControlErrorMapper {

    /**
     * Built on first use, so forwarded or early-failing calls never create it.
     */
    private val nfcClientMock: NfcClient by lazy { NfcClient() }

    override fun getTAG(): String = retroCloudHubControlChannel.getTAG()

    override suspend fun provisionDevice(): Either<RetroCloudExposedError, DeviceWithRoutinesDto> {
        LogTag.info(getTAG(), "Mock S3 provision device initiated", null, false)
        val provisionMockCase = RetroCloudConfiguration.getMockCases().find { it is ProvisionMockCase } as? ProvisionMockCase
        provisionMockCase ?: kotlin.run {
            LogTag.info(getTAG(), "Provision device not S3 mocked", null, false)
            // No mock configured: delegate to the wrapped channel
            return retroCloudHubControlChannel.provisionDevice()
        }
        // A non-blank error code means the mock should fail
        if (provisionMockCase.errorCode.isBlank().not()) {
            LogTag.error(getTAG(), "Mock S3 provision device error ${provisionMockCase.errorCode}", null, false)
            // A code of "E1" returns Left with step "E1"; a whitespace-only code counts as blank
            // and proceeds to the sync.
            return Either.Left(RetroCloudExposedError.RetroCloudHubControlError(
                step = provisionMockCase.errorCode,
            ))
        }

        // The sync request carries only the configuration URL and no device id, since
        // provisionDevice receives no input device.
        when(val result = nfcClientMock.syncDevice(SyncRequest(RetroCloudConfiguration.getConfigUrl()))) {
            is Either.Left -> {
                val failure = result.value
                LogTag.error(getTAG(), "Mock S3 provision device error happened $failure", null, false)
                NfcErrorReporter.report(failure)
                return Either.Left(failure.mapError())
            }
            is Either.Right -> {
                val response = result.value
                // apply returns the same device after calling verify on it, so the checked object
                // is what the use case converts.
                val device = response.device.apply { verify() }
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
