// Stand-in for Koin's generic getProperty<T> (dropped in Koin 2.1.6), for the callers in this package.
package com.obvonor

@Suppress("UNCHECKED_CAST")
fun <T> org.koin.core.Koin.getProperty(key: String): T? = getProperty(key) as T?

@Suppress("UNCHECKED_CAST")
fun <T> org.koin.core.scope.Scope.getProperty(key: String): T = getProperty(key) as T
