package com.brileren.hbi.networking.core.cache

/** The answer of a backend call may be kept until the end of the day. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheUntilEndOfDay(val untilEndOfDay: Boolean)
