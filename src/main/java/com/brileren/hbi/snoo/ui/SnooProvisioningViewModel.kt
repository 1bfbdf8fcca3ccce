package com.brileren.hbi.snoo.ui

import androidx.lifecycle.ViewModel

// The first commit does not hold this screen; only the app behaviours name its view model.
class SnooProvisioningViewModel : ViewModel()
