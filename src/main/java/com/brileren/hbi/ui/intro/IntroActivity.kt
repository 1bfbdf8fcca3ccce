package com.brileren.hbi.ui.intro

import android.os.Bundle
import com.brileren.hbi.R
import dagger.hilt.android.AndroidEntryPoint

/** The launcher: hosts the onboarding graph, whose start is [IntroFragment]. */
@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intro_activity)
    }
}
