package com.brileren.hbi.commSdk.api.data.baby

/** A baby of the signed-in user, as the backend gives it. */
data class BabyResponseData(
    val id: String,
    val babyName: String? = null,
    val birthDate: String? = null,
    val pictures: List<Picture>? = null,
    val updatedAt: String? = null
) {
    data class Picture(val url: String?)
}
