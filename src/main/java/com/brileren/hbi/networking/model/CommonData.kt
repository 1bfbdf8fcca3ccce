package com.brileren.hbi.networking.model

import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.ui.termsofservices.data.Country
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/** What the signed-in user's session shares across the app. */
@Singleton
class CommonData @Inject constructor() {

    /** The user's agreements as last loaded from or sent to the backend. */
    object TermsOfServiceData {
        /** Given (true) or refused (false) consents, by ConsentType name. */
        val consents = mutableMapOf<String, Boolean>()

        /**
         * A consent never stored counts as refused, the same as false.
         */
        fun hasConsent(type: ConsentType) = consents[type.name] == true

        /** The translation ids of the texts the user agrees to. */
        object TranslationIds {
            var terms: String? = null
            var privacy: String? = null
            var eula: String? = null
        }

        /**
         * State lives in objects, so every CommonData instance shares it.
         */
        fun store(data: UpdateTermsPrivacyData) {
            TranslationIds.terms = data.terms.translationId
            TranslationIds.privacy = data.privacy.translationId
            TranslationIds.eula = data.eula.translationId
            // Merges rather than replaces: keys absent from data keep their old value, and a null
            // consentData changes none.
            data.privacy.consentData?.let { consents.putAll(it) }
        }
    }

    /** The device the app runs on. */
    object DeviceData {
        /**
         * Read anew on each access, so it follows changes to the default locale.
         */
        val country: Country get() = Country(Locale.getDefault().country)

        /** The app's version name; set at start from the package. */
        var appVersion: String = ""
    }

    /** The signed-in user. */
    object UserAccountData {
        var userId: String = ""
    }
}
