/*
 * Function that returns the fragment it was built with.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
