package com.brileren.hbi.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import com.brileren.hbi.R
import dagger.hilt.android.AndroidEntryPoint

/** The app's main screen after the boot: hosts the main navigation graph. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Created on first access and kept across configuration changes for as long as the activity
     * lives.
     */
    val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
    }
}
