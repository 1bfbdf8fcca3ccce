/*
 * Declares one callback, onHeaderUpdate, with no arguments or result.
 */
package com.brileren.hbi.ui

interface HeaderInterface {

    fun onHeaderUpdate()
}
