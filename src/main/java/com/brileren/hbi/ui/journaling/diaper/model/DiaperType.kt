/*
 * Declares an empty singleton object with no members.
 */
package com.brileren.hbi.ui.journaling.diaper.model

object DiaperType
