/*
 * Closes the active session when the view model reports one, then closes the screen in either
 * case, even with no session id.
 */
package com.brileren.hbi.ui.journaling.sleep

private class SubmitNoteAction(val binder: AddSleepJournalFragment) : () -> Unit {
    override operator fun invoke() {
        binder.getViewModelFor().getActiveSessionId()?.let { sessionId ->
            binder.closeSession(sessionId)
        }
        binder.closeScreen()
    }
}
