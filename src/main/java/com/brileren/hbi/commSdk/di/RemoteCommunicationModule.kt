/*
 * Gives Hilt's application-wide component one implementation for each remote-communication
 * use-case interface, each built with an empty constructor. The init, publish, subscribe, token
 * and reconnect use cases take the RemoteCommunicationDataSource as an argument of execute, so
 * nothing needs injecting here. No provider is scoped, so Dagger builds a new instance at every
 * injection point.
 */
package com.brileren.hbi.commSdk.di

import com.brileren.hbi.commSdk.usecase.remotecommunication.*
import com.brileren.hbi.commSdk.usecase.remotecommunication.GetCurrentStateUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.GetCurrentStateUseCaseImpl
import com.brileren.hbi.commSdk.usecase.remotecommunication.GetHistoryUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.GetHistoryUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The SNOO remote-control use cases, provided through the RemoteCommunicationModule_*Factory classes. */
@Module
@InstallIn(SingletonComponent::class)
object RemoteCommunicationModule {
    @Provides
    fun provideGetCurrentStateUseCase(): GetCurrentStateUseCase = GetCurrentStateUseCaseImpl()

    @Provides
    fun provideGetHistoryUseCase(): GetHistoryUseCase = GetHistoryUseCaseImpl()

    @Provides
    fun provideInitRemoteCommunicationUseCase(): InitRemoteCommunicationUseCase = InitRemoteCommunicationUseCaseImpl()

    @Provides
    fun providePublishMessageUseCase(): PublishMessageUseCase = PublishMessageUseCaseImpl()

    @Provides
    fun provideSubscribeToChannelUseCase(): SubscribeToChannelUseCase = SubscribeToChannelUseCaseImpl()

    @Provides
    fun provideUnsubscribeToChannelUseCase(): UnsubscribeToChannelUseCase = UnsubscribeToChannelUseCaseImpl()

    /**
     * Kept apart from reconnect below: this one hands the connection a new token, while reconnect
     * brings it back after network loss.
     */
    @Provides
    fun provideUpdateTokenRemoteCommunicationUseCase(): UpdateTokenRemoteCommunicationUseCase =
        UpdateTokenRemoteCommunicationUseCaseImpl()

    /**
     * Both message streams come straight from the data source's flows.
     */
    @Provides
    fun provideSubscribeToForbiddenMessageUseCase(): SubscribeToForbiddenMessageUseCase = SubscribeToForbiddenMessageUseCaseImpl()

    @Provides
    fun provideSubscribeToNoNetworkMessageUseCase(): SubscribeToNoNetworkMessageUseCase = SubscribeToNoNetworkMessageUseCaseImpl()

    @Provides
    fun provideReconnectToRemoteCommunicationUseCase(): ReconnectToRemoteCommunicationUseCase =
        ReconnectToRemoteCommunicationUseCaseImpl()
}
