package com.brileren.hbi.commSdk.api.data.inappreview

/** The user's text feedback from the in-app review sheet, with the app version ("v1.0"). */
data class FeedbackRequestData(val text: String, val appVersion: String)
