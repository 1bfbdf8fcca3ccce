/*
 * Zero-argument producer that returns the same fragment it was constructed with, every call.
 */
package com.brileren.hbi.ui.journaling.dailyoverview

import com.brileren.hbi.R
import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = this.fragment
}
