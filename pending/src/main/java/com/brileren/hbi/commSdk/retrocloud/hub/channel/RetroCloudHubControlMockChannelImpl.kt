/*
 * Wraps a hub-control channel and, when a provision mock case is configured, provisions through a
 * local NFC hub client instead of the wrapped channel. Without a case the call is forwarded, and a
 * non-blank error code returns a hub-control error at once. Otherwise the provisioning use case
 * converts the client's response device into the returned DTO. NFC failures are reported and
 * mapped, and conversion failures become adapter errors.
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
import nfc.NfcHubClient
import nfc.ProvisionRequest
import nfcerror.NfcErrorReporter
import provision.ProvisionDeviceUseCase

class RetroCloudHubControlMockChannelImpl(
    private val retroCloudHubControlChannel: RetroCloudHubControlChannel,
): RetroCloudHubControlChannel, HubControlErrorMapper {

    /**
     * Created only when a mocked provisioning reaches the NFC step.
     */
    private val nfcClientMock: NfcHubClient by lazy { NfcHubClient() }

    override fun getTAG(): String = retroCloudHubControlChannel.getTAG()

    override suspend fun provisionDevice(): Either<RetroCloudExposedError, DeviceWithRoutinesDto> {
        LogTag.info(getTAG(), "Mock provision device initiated", null, false)
        // Only the first provision case in the configured list counts; the S3 hub mock channel
        // checks this same case type.
        val provisionMockCase = RetroCloudConfiguration.getMockCases().find { it is ProvisionMockCase } as? ProvisionMockCase
        provisionMockCase ?: kotlin.run {
            LogTag.info(getTAG(), "Provision device not mocked", null, false)
            // No mock configured: delegate to the wrapped channel
            return retroCloudHubControlChannel.provisionDevice()
        }
        // A non-blank error code means the mock should fail
        if (provisionMockCase.errorCode.isBlank().not()) {
            LogTag.error(getTAG(), "Mock provision device error ${provisionMockCase.errorCode}", null, false)
            // An errorCode of "E1" yields Left with step "E1"; blank or whitespace-only codes fall
            // through to the NFC call.
            return Either.Left(RetroCloudExposedError.RetroCloudHubControlError(
                step = provisionMockCase.errorCode,
            ))
        }

        // The request is built with no arguments, so nothing from the caller reaches the client.
        val result = nfcClientMock.provision(ProvisionRequest())
        when(result) {
            is Either.Left -> {
                val failure = result.value
                LogTag.error(getTAG(), "Mock provision device error happened $failure", null, false)
                NfcErrorReporter.report(failure)
                return Either.Left(failure.mapError())
            }
            is Either.Right -> {
                val response = result.value
                // Unlike the S3 channels, no verify call is made here; the response device goes
                // straight to the use case, whose result becomes the provisioned DTO.
                return when (val adapterResponse = ProvisionDeviceUseCase.run(response.device)) {
                    is Either.Right -> Either.Right(adapterResponse.value)
                    is Either.Left -> Either.Left(RetroCloudExposedError.RetroCloudAdapterError(
                        adapterResponse.value.detail,
                    ))
                }
            }
        }
    }
}
