/*
 * Describes a list entry by its sticky flag and the header text it carries.
 */
package com.brileren.hbi.ui

interface RecyclerViewWithHeaderItem {

    val isSticky: Boolean

    val headerText: String
}
