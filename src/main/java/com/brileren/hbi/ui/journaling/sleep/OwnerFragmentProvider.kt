package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment it was built with.
 */
private class OwnerFragmentProvider(private val f: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = f
}
