/*
 * Holds the header configuration shared with SnooLogActivity. resetHeader fires that
 * configuration's close event, and the activity answers it by calling finish().
 */
package com.brileren.hbi.snoo.ui.logs.main

import com.brileren.hbi.snoo.ui.logs.model.SnooLogHeaderConfiguration
import com.brileren.hbi.ui.main.ActivityViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * view model for Snoo Log ui
 */
@HiltViewModel
class SnooLogsActivityViewModel @Inject constructor(
) : ActivityViewModel() {

    val headerConfiguration = SnooLogHeaderConfiguration()

    fun resetHeader()
    {
        headerConfiguration.closeEvent.call()
    }
}
