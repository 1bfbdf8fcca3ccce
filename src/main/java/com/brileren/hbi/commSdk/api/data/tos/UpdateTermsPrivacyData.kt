package com.brileren.hbi.commSdk.api.data.tos

/** The user's agreements: the terms, privacy policy (with its consents) and EULA, by translation id. */
data class UpdateTermsPrivacyData(
    var terms: Agreement = Agreement(),
    var privacy: Agreement = Agreement(consentData = mutableMapOf()),
    var eula: Agreement = Agreement()
) {
    /** One agreed text; the privacy policy also carries the consents, by ConsentType name. */
    data class Agreement(var translationId: String? = null, var consentData: MutableMap<String, Boolean>? = null)
}
