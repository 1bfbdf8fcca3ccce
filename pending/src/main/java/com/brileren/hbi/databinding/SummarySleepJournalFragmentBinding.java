package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares the binding type with no views or methods.
 */
public final class SummarySleepJournalFragmentBinding implements ViewBinding {
}
