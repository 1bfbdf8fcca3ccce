package com.brileren.hbi.commSdk.api.data.tos

/** Where the texts of the terms of service, the terms and the legal notice are published. */
data class LegalTexts(val termsOfService: String, val terms: String, val legal: String)
