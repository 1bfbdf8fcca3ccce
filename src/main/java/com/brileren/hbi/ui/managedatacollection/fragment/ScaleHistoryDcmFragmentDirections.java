/*
 * Declares no navigation actions, so it offers nothing to call.
 */
package com.brileren.hbi.ui.managedatacollection.fragment;

public class ScaleHistoryDcmFragmentDirections {
}
