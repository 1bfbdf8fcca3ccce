package com.brileren.hbi.commSdk.api

import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.api.data.inappupdate.TargetVersionResponse
import com.brileren.hbi.commSdk.api.data.settings.AppSettingsData
import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.ui.termsofservices.data.Country
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT

/** The backend's user and app endpoints, as Retrofit calls them. */
interface ApiService {

    @GET("/us/me/v10/babies")
    suspend fun getBabies(): Response<List<BabyResponseData>>

    @GET("/us/me/v10/settings")
    suspend fun getSettings(): Response<AppSettingsData>

    @PATCH("/us/me/v10/settings")
    suspend fun updateSettings(@Body settings: AppSettingsData): Response<Unit>

    @GET("/us/v10/countries")
    suspend fun getCountries(): Response<List<Country>>

    @GET("/us/me/v10/user-agreements")
    suspend fun getUserAgreements(): Response<UpdateTermsPrivacyData>

    @PUT("/us/me/v10/user-agreements")
    suspend fun updateUserAgreements(@Body agreements: UpdateTermsPrivacyData): Response<Unit>

    @GET("/as/v10/app/target-version")
    suspend fun getTargetVersion(): Response<TargetVersionResponse>
}
