package com.brileren.hbi.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding with no fields or bind and inflate methods declared here.
 */
public final class JournalingDailyOverviewItemBinding implements ViewBinding {}
