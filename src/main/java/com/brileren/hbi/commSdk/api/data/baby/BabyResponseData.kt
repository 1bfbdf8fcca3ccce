package com.brileren.hbi.commSdk.api.data.baby

/** A baby of the signed-in user, as the backend gives it. */
data class BabyResponseData(
    val id: String,
    val babyName: String? = null,
    val birthDate: String? = null,
    val pictures: List<Picture>? = null,
    val updatedAt: String? = null,
    val firstTimeSnooProvisioningDate: String? = null,
    val prematureWeeks: Int? = null,
    val settings: Settings? = null
) {
    /**
     * One picture of the baby. The backend may leave its url out, and url is then null.
     */
    data class Picture(val url: String?)

    /** The baby's SNOO settings. */
    data class Settings(val motionLimiter: Boolean? = null)

    /** The name screens show: the baby's name, or nothing when it has none. */
    fun displayName(): String = babyName ?: ""
}
