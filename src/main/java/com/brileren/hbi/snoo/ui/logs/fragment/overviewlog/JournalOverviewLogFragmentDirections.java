/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.brileren.hbi.snoo.ui.logs.fragment.overviewlog;

public class JournalOverviewLogFragmentDirections {
}
