package com.brileren.hbi.utils

/** The digits of a wheel label such as " 5 hrs" ("5"). */
fun String.normalize(): String = filter { it.isDigit() }
