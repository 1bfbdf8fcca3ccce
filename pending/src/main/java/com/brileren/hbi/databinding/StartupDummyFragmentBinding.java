package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty view binding type; it has no views or inflate methods.
 */
public final class StartupDummyFragmentBinding implements ViewBinding {
}
