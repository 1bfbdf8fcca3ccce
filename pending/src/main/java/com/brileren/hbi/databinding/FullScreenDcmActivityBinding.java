package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for a layout that exposes no views through this class.
 */
public final class FullScreenDcmActivityBinding implements ViewBinding {
}
