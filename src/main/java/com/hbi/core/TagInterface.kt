package com.hbi.core

/** Gives a class its log tag, its simple name unless it names one itself. */
interface TagInterface {
    /**
     * Read from the runtime class, so each subclass logs under its own name.
     */
    val TAG: String
        get() = javaClass.simpleName
}
