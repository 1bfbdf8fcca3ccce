package com.brileren.hbi.ui

interface RecyclerViewWithHeaderItem {

    fun isSticky(): Boolean

    fun getHeaderText(): String
}
