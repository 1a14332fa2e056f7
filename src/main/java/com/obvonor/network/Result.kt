/*
 * Sealed result; successValue returns data for a DataSuccess, otherwise null.
 */
package com.obvonor.network

sealed class Result<out T>()  {

    val successValue: T? get() =
        (this as? DataSuccess<T>)?.data

}
