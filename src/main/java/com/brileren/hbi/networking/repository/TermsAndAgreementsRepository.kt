package com.brileren.hbi.networking.repository

import com.brileren.hbi.commSdk.api.ApiService
import com.brileren.hbi.commSdk.api.ResponseProcessor

/** The terms, privacy policy and consents the user agreed to, and their texts. */
class TermsAndAgreementsRepository(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
)
