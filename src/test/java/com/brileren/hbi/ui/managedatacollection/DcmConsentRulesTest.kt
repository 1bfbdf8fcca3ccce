/*
 * Builds DcmTosUpdateViewModel from the app's singleton component and checks its consent
 * bookkeeping with no server or screen. The consents loaded from the shared TermsOfServiceData map
 * form a baseline; hasChanges compares the switches to it, and agree-to-all is on only when every
 * listed consent is on. The test also checks what applyConsentsToPrivacy writes into an update
 * request.
 */
package com.brileren.hbi.ui.managedatacollection

import com.brileren.hbi.HbiApplication
import com.brileren.hbi.commSdk.api.data.tos.UpdateTermsPrivacyData
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.networking.model.CommonData.TermsOfServiceData
import com.brileren.hbi.ui.managedatacollection.enums.ConsentType
import com.brileren.hbi.ui.managedatacollection.viewmodel.DcmTosUpdateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DcmConsentRulesTest {

    private fun viewModel(): DcmTosUpdateViewModel {
        val s = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC
        return DcmTosUpdateViewModel(s.updateUserAgreements(), s.termsAndAgreementsRepository, s.getPossibleConsents()).apply {
            // Lists every ConsentType, so agree-to-all covers each of them.
            possibleConsents = ConsentType.values().toList()
        }
    }

    @Test
    fun agreeToAllFollowsTheConsentsAndChangesCountAgainstTheBaseline() {
        TermsOfServiceData.consents.clear()
        // The map is static and shared, so it is cleared before the one journal consent is set.
        TermsOfServiceData.consents["TYPE_JOURNAL_AND_NOTES"] = true
        val vm = viewModel()
        // Reads the map; its values become the baseline.
        vm.loadConsents()
        assertTrue(vm.getJournalAndNotesConsent().value)
        // Only one of the three consents is on, so agree-to-all is off.
        assertFalse(vm.getAgreeToAll().value)

        vm.setScaleConsent(true)
        // One switch differs from the baseline, which counts as a change.
        assertTrue(vm.hasChanges.value!!)
        assertFalse(vm.getAgreeToAll().value)
        vm.setSleepDataConsent(true)
        // All three are on now, so agree-to-all follows on its own.
        assertTrue(vm.getAgreeToAll().value)

        // Back to what was loaded: no changes left
        vm.setScaleConsent(false)
        vm.setSleepDataConsent(false)
        assertFalse(vm.hasChanges.value!!)
        // Equal to the baseline again, so no change is reported.
        assertFalse(vm.getAgreeToAll().value)

        // Agree to all grants every listed consent, and they are what is sent
        vm.toggleAgreeToAll()
        assertTrue(vm.getScaleConsent().value && vm.sleepDataConsent.value && vm.getJournalAndNotesConsent().value)
        val data = UpdateTermsPrivacyData().also { vm.applyConsentsToPrivacy(it) }
        // The request carries one entry per consent type, keyed by name.
        assertEquals(mapOf("TYPE_JOURNAL_AND_NOTES" to true, "TYPE_SCALE" to true, "TYPE_SLEEP_DATA" to true), data.privacy.consentData)

        // and toggling again withdraws them all
        vm.toggleAgreeToAll()
        // The second toggle turns every consent off, including the loaded journal one.
        assertFalse(vm.getScaleConsent().value || vm.sleepDataConsent.value || vm.getJournalAndNotesConsent().value)
    }
}
