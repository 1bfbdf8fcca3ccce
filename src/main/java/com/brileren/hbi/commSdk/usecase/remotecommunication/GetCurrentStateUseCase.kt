/*
 * Contract for reading current state from a remote data source, given a string list, yielding a
 * nullable list.
 */
package com.brileren.hbi.commSdk.usecase.remotecommunication

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.usecase.RemoteControllerUseCase

interface GetCurrentStateUseCase :
    RemoteControllerUseCase<RemoteCommunicationDataSource, List<String>, List<String>?>
