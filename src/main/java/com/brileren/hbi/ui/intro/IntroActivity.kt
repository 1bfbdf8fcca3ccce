/*
 * Acts as the launcher screen: it takes its view model from the app's behaviour and collects the
 * initial data while started. On success it opens the main activity and finishes; on error it
 * shows an indefinite snackbar.
 */
package com.brileren.hbi.ui.intro

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brileren.hbi.R
import com.brileren.hbi.appmanagement.AppManager
import com.brileren.hbi.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.ViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher: hosts the onboarding graph, whose start is [IntroFragment], while it loads what
 * the app needs (the view model the app's behaviour picks); then it opens the main activity.
 */
@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    @Inject lateinit var appManager: AppManager

    /**
     * Lazy because appManager is set only once injection has run; the view model is created on
     * first use inside the collector.
     */
    private val viewModel by lazy { appManager.appBehaviour.createIntroViewModel(this)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intro_activity)
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts when it starts again, so
            // getInitialData may be collected more than once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getInitialData().collect { state ->
                    when (state) {
                        is ViewState.Success -> {
                            startActivity(Intent(this@IntroActivity, MainActivity::class.java))
                            // Finishing removes the launcher, so going back from the main activity
                            // does not return here.
                            finish()
                        }
                        is ViewState.Error -> Snackbar.make(
                            findViewById(android.R.id.content), R.string.boot_error, Snackbar.LENGTH_INDEFINITE
                        ).show()
                        ViewState.Loading -> Unit
                    }
                }
            }
        }
    }
}
