package com.brileren.hbi.ui.main

import androidx.lifecycle.ViewModel

/** Base of the view models an activity shares with its fragments. */
open class ActivityViewModel : ViewModel()
