/*
 * Open Result subclass without data that other success types can extend.
 */
package com.obvonor.network

open class Success<out T>() : Result<T>()
