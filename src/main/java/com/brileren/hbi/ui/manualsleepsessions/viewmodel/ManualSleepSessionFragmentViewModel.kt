package com.brileren.hbi.ui.manualsleepsessions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.ui.manualsleepsessions.model.ManualSleepSessionLocal
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.HbiTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The manual sleep session screen: a timer session (start, stop, then submit or reset) or the edit
 * of a saved session (submit or delete), through the journal's manual-session calls.
 */
@HiltViewModel
class ManualSleepSessionFragmentViewModel @Inject constructor(private val journalRepository: JournalRepository) : ViewModel() {

    /** What the screen's controls show. */
    sealed class ManualSleepSessionState {
        /** A timer session: the controls follow the timer. */
        object Timer : ManualSleepSessionState()
        /** A session entered by its times. */
        object Manual : ManualSleepSessionState()
        /** A saved session being edited. */
        data class Edit(val session: ManualSleepSessionLocal) : ManualSleepSessionState()
        /** The edited session's times were changed. */
        object EditSessionChanged : ManualSleepSessionState()
    }

    val hbiTimer = HbiTimer()
    /**
     * A new screen starts as a timer session until setEditSession is called.
     */
    private val _state = MutableStateFlow<ManualSleepSessionState>(ManualSleepSessionState.Timer)
    val state: StateFlow<ManualSleepSessionState> get() = _state
    private val _enabled = MutableStateFlow(true)
    val enabled: StateFlow<Boolean> get() = _enabled
    private val _finished = MutableStateFlow(false)
    /** True once the session is saved or deleted: the screen closes. */
    val finished: StateFlow<Boolean> get() = _finished

    /**
     * From here on, submit updates this saved session instead of stopping a timer session, and
     * delete becomes possible.
     */
    fun setEditSession(session: ManualSleepSessionLocal) {
        _state.value = ManualSleepSessionState.Edit(session)
    }

    /** Runs [call] with the controls disabled; [onResult] gets its answer. */
    private fun <T> runWithControlsDisabled(call: Flow<T>, onResult: (T) -> Unit) {
        // Disabled before the launch, so a second tap cannot send another call before the
        // coroutine runs.
        _enabled.value = false
        viewModelScope.launch {
            call.collect(onResult)
            // Re-enabled only once the call's flow completes. A flow that never completes leaves
            // the controls disabled.
            _enabled.value = true
        }
    }

    /**
     * The local timer starts only when the server reports the session started.
     */
    fun start() = runWithControlsDisabled(journalRepository.startSleepSession()) { started -> if (started.success) hbiTimer.start() }

    /**
     * Only the local timer stops. The session is ended on the server by submit.
     */
    fun stop() = hbiTimer.stop()

    /** Drops the running session. */
    fun reset() = runWithControlsDisabled(journalRepository.cancelSleepSession()) { if (it) hbiTimer.reset() }

    /** Ends the running session (timer), or saves the edited one. */
    fun submit() = when (val state = _state.value) {
        is ManualSleepSessionState.Edit -> {
            val start = state.session.startDateLocal.time
            // The duration is in minutes: 90 gives an end 5,400,000 ms after the start.
            val end = Date(start.time + state.session.duration * 60_000)
            // The screen closes only if the answer reports no overlap. Otherwise it stays open
            // with the controls enabled again.
            runWithControlsDisabled(journalRepository.updateManualSleepSession(state.session.id, DateUtils.formatDateTime(start), DateUtils.formatDateTime(end), state.session.sessionNotes, false)) { overlaps ->
                if (!overlaps) _finished.value = true
            }
        }
        else -> runWithControlsDisabled(journalRepository.stopSleepSession()) { saved ->
            hbiTimer.reset()
            // The timer was reset above even if the save failed. Only a save closes the screen.
            if (saved) _finished.value = true
        }
    }

    fun delete() {
        // Outside the edit state there is no saved session, so nothing is deleted.
        val state = _state.value as? ManualSleepSessionState.Edit ?: return
        runWithControlsDisabled(journalRepository.deleteSleepSession(state.session.id)) { deleted -> if (deleted) _finished.value = true }
    }
}
