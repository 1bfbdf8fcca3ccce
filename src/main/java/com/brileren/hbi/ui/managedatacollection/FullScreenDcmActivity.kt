/*
 * Hosts the full-screen data-collection flow in a Hilt-injected activity. It inflates its layout
 * and then gives the layout's navigation host the dcm full-screen graph.
 */
package com.brileren.hbi.ui.managedatacollection

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.brileren.hbi.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullScreenDcmActivity : Hilt_FullScreenDcmActivity() {

    override fun componentManager() = activityComponentManager

    private fun setupNavGraph() {
        // The cast fails unless the inflated layout has a NavHostFragment with this id, so this
        // must run after setContentView.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.dcmHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.nav_graph_dcm_full_screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_dcm)
        setupNavGraph()
    }
}
