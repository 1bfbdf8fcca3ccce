package com.brileren.hbi.commSdk.api

import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.api.data.inappupdate.TargetVersionResponse
import com.brileren.hbi.commSdk.api.data.settings.AppSettingsData
import retrofit2.Response
import retrofit2.http.GET

/** The backend's user and app endpoints, as Retrofit calls them. */
interface ApiService {

    @GET("/us/me/v10/babies")
    suspend fun getBabies(): Response<List<BabyResponseData>>

    @GET("/us/me/v10/settings")
    suspend fun getSettings(): Response<AppSettingsData>

    @GET("/as/v10/app/target-version")
    suspend fun getTargetVersion(): Response<TargetVersionResponse>
}
