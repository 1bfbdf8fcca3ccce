/*
 * Holds one consent screen's state for three data types (journal and notes, scale and sleep data),
 * each kept in its own MutableStateFlow, plus a derived agree-to-all flag. loadConsents must run
 * first. It fills the flows from stored terms-of-service consents, or from a preset in the
 * expanded flow, and snapshots them as the initial state that later edits are compared with. Each
 * setter updates one flow and then recomputes hasChanges and agree-to-all. Subclasses choose the
 * shown types through consents, and submitAgreements writes only those into the privacy part of
 * the request.
 */
package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.networking.model.CommonData.DeviceData
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData.TranslationIds
import com.brileren.hbi.networking.repository.TermsAndAgreementsRepository
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_JOURNAL_AND_NOTES
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SCALE
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType.TYPE_SLEEP_DATA
import com.brileren.hbi.ui.managedatacollection.enums.setConsent
import com.brileren.hbi.ui.termsofservices.data.Country
import com.brileren.hbi.ui.termsofservices.interactors.UpdateUserAgreements
import com.brileren.hbi.utils.SingleEventLiveData
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.Preferences
import com.hbi.core.ViewState
import com.hbi.core.hasValue
import com.hbi.core.logger.Logger
import java.util.EnumMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class DcmBaseViewModel(
    protected val updateUserAgreements: UpdateUserAgreements,
    protected val termsAndAgreementsRepository: TermsAndAgreementsRepository
) : BaseViewModel(), GeneralDcmViewModel {

    val navigationEvents = SingleEventLiveData<Boolean>()

    private val agreeToAll = MutableStateFlow(false)
    private val journalAndNotesConsent = MutableStateFlow(false)
    private val scaleConsent = MutableStateFlow(false)
    val sleepDataConsent = MutableStateFlow(false)
    val hasChanges = SingleEventLiveData<Boolean>()

    open val isConsentRequired = true
    open val themeRes: Int = 2132017696

    /**
     * Snapshot taken at the end of loadConsents and compared by updateHasChanges, so calling any
     * setter before loadConsents throws UninitializedPropertyAccessException.
     */
    lateinit var initialConsentState: EnumMap<ConsentType, Boolean>

    lateinit var country: Country

    open fun observeState(): Flow<Any?> {
        return ViewState.flowOf(consents)
    }

    fun loadConsents() {
        // Journal and notes is always read from stored consent, even in the preset branch, which
        // never sets it.
        journalAndNotesConsent.value = TermsOfServiceData.hasConsent(TYPE_JOURNAL_AND_NOTES)

        // In the expanded flow with a stored preset, the shown device consents start as granted
        if (isExpanded && Preferences.consentPreset.hasValue()) {
            // Only the types this screen shows are set; any other type, journal and notes
            // included, is logged and keeps the value read above.
            consents.forEach { consent ->
                when(consent) {
                    TYPE_SCALE -> scaleConsent.value = true
                    TYPE_SLEEP_DATA -> sleepDataConsent.value = true
                    else -> {
                        Logger.debug(TAG, "Not handled for $consent")
                    }
                }
            }
        } else {
            scaleConsent.value = TermsOfServiceData.hasConsent(TYPE_SCALE)
            sleepDataConsent.value = TermsOfServiceData.hasConsent(TYPE_SLEEP_DATA)
        }

        // Taken after the flows are filled, so preset values count as the starting point and
        // hasChanges stays false until the user edits something.
        initialConsentState = currentConsentState()

        updateAgreeToAll()
    }

    fun toggleAgreeToAll() {
        agreeToAll.value = !agreeToAll.value
        // Only the shown types take the new value: on a screen whose consents are [TYPE_SCALE],
        // flipping false to true sets scale alone and leaves the other two flows as they were.
        consents.forEach {
            when(it) {
                TYPE_SCALE -> scaleConsent.value = agreeToAll.value
                TYPE_SLEEP_DATA -> sleepDataConsent.value = agreeToAll.value
                TYPE_JOURNAL_AND_NOTES -> journalAndNotesConsent.value = agreeToAll.value
                else -> {}
            }
        }
    }

    /**
     * Each setter writes its flow first, so both refreshes below see the new value.
     */
    fun setJournalAndNotesConsent(value: Boolean) {
        journalAndNotesConsent.value = value
        updateHasChanges()
        updateAgreeToAll()
    }

    fun setScaleConsent(value: Boolean) {
        scaleConsent.value = value
        updateHasChanges()
        updateAgreeToAll()
    }

    fun setSleepDataConsent(value: Boolean) {
        sleepDataConsent.value = value
        updateHasChanges()
        updateAgreeToAll()
    }

    /**
     * Sends the terms, privacy and EULA translation ids together with the current consents.
     */
    fun submitAgreements() = updateUserAgreements.execute(
        UpdateTermsPrivacyData().apply {
            terms.translationId = TranslationIds.terms
            privacy.translationId = TranslationIds.privacy
            eula.translationId = TranslationIds.eula

            applyConsentsToPrivacy(this)
        })

    fun applyConsentsToPrivacy(data: UpdateTermsPrivacyData) {
        // Only types in consents are written; the rest keep whatever the request object already
        // holds.
        consents.forEach {
            when(it) {
                TYPE_SCALE -> {
                    // If consentData is null, nothing is written for scale, but the analytics
                    // event below still fires with the current value.
                    data.privacy.consentData?.let { consentData ->
                        setConsent(consentData, TYPE_SCALE, scaleConsent.value)
                    }
                    AnalyticsHbi.trackScaleConsent(scaleConsent.value)
                }

                TYPE_SLEEP_DATA -> {
                    data.privacy.consentData?.let { consentData ->
                        setConsent(consentData, TYPE_SLEEP_DATA, sleepDataConsent.value)
                    }
                }

                TYPE_JOURNAL_AND_NOTES -> {
                    data.privacy.consentData?.let { consentData ->
                        setConsent(consentData, TYPE_JOURNAL_AND_NOTES, journalAndNotesConsent.value)
                    }
                }

                else -> {}
            }
        }
    }

    fun updateCountry(country: Country?) {
        country?.let {
            Logger.debug(TAG, "Providing new country $it")
            this.country = it
        } ?: run { this.country = DeviceData.country }
    }

    fun updateAgreeToAll() {
        // True when no shown consent is false, and an empty consents list gives true. Example:
        // consents [TYPE_SCALE, TYPE_SLEEP_DATA] with values [true, false] gives false.
        agreeToAll.value = !getConsentValues().contains(false)
    }

    fun updateHasChanges() {
        currentConsentState().let {
            // EnumMap equality compares all three types, including those this screen hides.
            // Example: with initial {journal=false, scale=false, sleep=true}, setting scale to
            // true makes hasChanges true, and setting it back makes it false again.
            hasChanges.value = it != initialConsentState
        }
    }

    fun observeTermsAgreements() = termsAndAgreementsRepository.observeAgreements()

    /**
     * Always records all three types, whatever consents holds.
     */
    fun currentConsentState() = EnumMap<ConsentType, Boolean>(ConsentType::class.java).apply {
        this[TYPE_JOURNAL_AND_NOTES] = journalAndNotesConsent.value
        this[TYPE_SCALE] = scaleConsent.value
        this[TYPE_SLEEP_DATA] = sleepDataConsent.value
    }

    /**
     * Returns the mutable flow itself; edits that must refresh hasChanges and agree-to-all go
     * through the setters instead.
     */
    fun getAgreeToAll() = agreeToAll

    fun getJournalAndNotesConsent() = journalAndNotesConsent

    fun getScaleConsent() = scaleConsent

    // The names dcm_fragment's binding uses: switches first, second and sixth show the journal,
    // scale and sleep-data consents, the apps switch "agree to all".
    fun getFirstFlow() = journalAndNotesConsent
    fun getLabelFlow() = agreeToAll
    fun getThirdFlow() = sleepDataConsent
    fun getFourthFlow() = scaleConsent
    fun onFirstSwitchChanged(value: Boolean) = setJournalAndNotesConsent(value)
    fun onSecondSwitchChanged(value: Boolean) = setScaleConsent(value)
    fun onSixthSwitchChanged(value: Boolean) = setSleepDataConsent(value)
    fun onDefaultAppsSwitchClicked() = toggleAgreeToAll()

    fun getConsentValues() = consents
        .map {
            when(it) {
                TYPE_SCALE -> scaleConsent.value
                TYPE_SLEEP_DATA -> sleepDataConsent.value
                TYPE_JOURNAL_AND_NOTES -> journalAndNotesConsent.value
                else -> {
                    Logger.error(TAG, "checkAgreeToAll not handled consent $it")
                    false
                }
            }
        }.toBooleanArray()
}
