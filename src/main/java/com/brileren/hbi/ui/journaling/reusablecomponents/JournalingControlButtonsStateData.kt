/*
 * Holds a control-button row's state as four StateFlows that the row's view can collect, exposed
 * read-only. saveEnabled and cancelEnabled read and write the tertiary and primary active flows.
 * setEnabled, reset and resetState set both flows together. The two show flows start with primary
 * shown and secondary hidden, and nothing here changes them.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What a JournalingControlButtons row shows: cancel (primary) and save (tertiary) and whether they take taps, and the delete button. */
class JournalingControlButtonsStateData {
    private val showPrimary = MutableStateFlow(true)
    private val showSecondary = MutableStateFlow(false)
    private val primaryActive = MutableStateFlow(true)
    private val tertiaryActive = MutableStateFlow(true)

    fun showPrimaryButton(): StateFlow<Boolean> = showPrimary
    fun showSecondaryButton(): StateFlow<Boolean> = showSecondary
    fun isPrimaryButtonActiveControlState(): StateFlow<Boolean> = primaryActive
    fun isTertiaryButtonActiveControlState(): StateFlow<Boolean> = tertiaryActive

    var saveEnabled: Boolean
        get() = tertiaryActive.value
        @JvmName("updateSaveEnabled") set(value) { tertiaryActive.value = value }

    fun setSaveEnabled(enabled: Boolean) { saveEnabled = enabled }

    var cancelEnabled: Boolean
        get() = primaryActive.value
        set(value) { primaryActive.value = value }

    fun setEnabled(enabled: Boolean) {
        saveEnabled = enabled
        cancelEnabled = enabled
    }

    /**
     * reset and resetState both enable save and cancel again.
     */
    fun reset() = setEnabled(true)

    fun resetState() = reset()
}
