/*
 * Success result that carries a non-null payload of type T.
 */
package com.obvonor.network

data class DataSuccess<T : Any>(val data: T) : Success<T>()
