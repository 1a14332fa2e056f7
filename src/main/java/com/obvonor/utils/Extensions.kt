/*
 * Null-or-empty collection helpers, plus an indexOfFirst that gives null instead of -1.
 */
package com.obvonor.utils

fun <T> Collection<T>?.notEmptyOrNull() =
    if (isNullOrEmpty()) null else this

fun <T> Collection<T>?.emptyIfNull() =
    this ?: emptyList()

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean) =
    indexOfFirst(predicate).takeIf { it >= 0 }
