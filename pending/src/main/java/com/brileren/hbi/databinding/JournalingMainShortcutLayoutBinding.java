package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views or methods beyond the interface.
 */
public final class JournalingMainShortcutLayoutBinding implements ViewBinding {
}
