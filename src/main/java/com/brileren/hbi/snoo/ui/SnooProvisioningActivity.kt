/*
 * Hosts the SNOO provisioning navigation graph and, when the app behaviour supplies a view model,
 * follows its step and close events. appManager is usable after super.onCreate because the base
 * class injects as it starts.
 */
package com.brileren.hbi.snoo.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import com.brileren.hbi.appmanagement.AppManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the SNOO provisioning steps (res/xml/snoo_provisioning_navigation.xml): the consents first,
 * then the step the provisioning view model, which the app's behaviour creates, moves to.
 */
@AndroidEntryPoint
class SnooProvisioningActivity : Hilt_SnooProvisioningActivity() {
    @Inject
    lateinit var appManager: AppManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.snoo_provisioning_activity)
        // The cast fails if the layout's fragment with this id is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.snooProvisioningHostFragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.snoo_provisioning_navigation)
        // With no view model, the screen stays on the graph's start destination with no step or
        // close handling.
        val viewModel = appManager.appBehaviour.createSnooProvisioningViewModel(activity = this) ?: return
        // On step 2 it navigates to the activation fragment; the destination check keeps repeated
        // 2s from stacking copies on the back stack.
        viewModel.getProvisioningStep().observe(this) { step ->
            if (step == 2 && navController.currentDestination?.id != R.id.provisioningSnooPlusActivationFragment) {
                navController.navigate(R.id.provisioningSnooPlusActivationFragment)
            }
        }
        viewModel.getCloseEvent().observe(this) { appManager.appBehaviour.finishActivity(this, navController) }
    }
}
