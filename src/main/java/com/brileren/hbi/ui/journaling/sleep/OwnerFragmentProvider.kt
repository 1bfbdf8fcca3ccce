/*
 * Returns the same wrapped fragment on every call, as a lazy fragment producer.
 */
package com.brileren.hbi.ui.journaling.sleep

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
