package com.brileren.hbi.ui.babiesprofile.activity

import com.brileren.hbi.ui.BaseActivity

// The first commit does not hold this screen; only the app behaviours name it.
class AccountBabiesActivity : BaseActivity()
