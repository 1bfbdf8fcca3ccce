package com.brileren.hbi.networking.core.cache

/** How long the answer of a backend call may be kept. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheDuration(val durationMs: Long)
