package com.brileren.hbi.snoo.ui

import com.brileren.hbi.ui.BaseActivity

// The first commit does not hold this screen; only the app behaviours name it.
class SnooProvisioningActivity : BaseActivity()
