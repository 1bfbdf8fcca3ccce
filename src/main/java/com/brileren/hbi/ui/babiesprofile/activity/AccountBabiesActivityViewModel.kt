package com.brileren.hbi.ui.babiesprofile.activity

import androidx.lifecycle.ViewModel

// The first commit does not hold this screen; only the app behaviours name its view model.
class AccountBabiesActivityViewModel : ViewModel()
