package com.brileren.hbi.commSdk.snoo.network

import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps the access token of the SNOO channels: the one it has, else a new one from the channel's service. */
@Singleton
class SnooTokenManager @Inject constructor(private val remoteDataSource: RemoteCommunicationDataSource) {
    private var token: String? = null
    private var cleared = false
    /**
     * Setting a listener replaces the previous one, so only the last one set is called.
     */
    private var onTokenUpdated: (String) -> Unit = {}

    fun setOnTokenUpdated(listener: (String) -> Unit) {
        onTokenUpdated = listener
    }

    fun getToken(): Flow<String> = flow {
        // Only the first fetch after clearToken calls the listener; the very first fetch ever does
        // not.
        emit(token ?: remoteDataSource.requestToken().also {
            token = it
            // A token fetched in place of a cleared one is handed to the listener.
            if (cleared) {
                cleared = false
                onTokenUpdated(it)
            }
        })
    }

    fun clearToken() {
        token = null
        cleared = true
    }
}
