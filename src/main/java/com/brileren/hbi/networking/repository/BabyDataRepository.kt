/*
 * Fetches the babies through ResponseProcessor and hands a successful list to the shared
 * CommonDataBaby, which picks the baby to show.
 */
package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.utils.doOnSuccess
import com.hbi.core.ViewState
import kotlinx.coroutines.flow.Flow

/** The signed-in user's babies; loading them sets the baby the app shows. */
class BabyDataRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : BaseRepository() {

    /**
     * An empty list clears both the shown baby and the stored choice, since setBabies then picks
     * null.
     */
    fun getBabies(): Flow<ViewState<List<BabyResponseData>>> =
        responseProcessor.process { apiService.getBabies() }.doOnSuccess { commonDataBaby.setBabies(it) }
}
