package com.hbi.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Result of a use case: an error or a value. */
sealed class Either<out E, out V> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()
    data class Value<out V>(val value: V) : Either<Nothing, V>()
}

fun <E, V> Either<E, V>.isLeft(): Boolean = this is Either.Error

/**
 * Throws ClassCastException on a Value; check isLeft first.
 */
fun <E, V> Either<E, V>.leftValue(): E = (this as Either.Error).error

/**
 * Throws ClassCastException on an Error.
 */
fun <E, V> Either<E, V>.rightValue(): V = (this as Either.Value).value

fun <E, V> Either<E, V>.left(): E = leftValue()

fun <E, V> Either<E, V>.right(): V = rightValue()

fun <T> T?.hasValue(): Boolean = this != null

/** Lets the caller replace each error of the flow, for example with a value. */
fun <E, V> Flow<Either<E, V>>.mapErrors(transform: (E) -> Either<E, V>): Flow<Either<E, V>> = map {
    // Values pass through unchanged. transform may return a value or another Error.
    if (it is Either.Error) transform(it.error) else it
}
