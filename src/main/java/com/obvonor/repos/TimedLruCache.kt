/*
 * Wraps Android's LruCache so each entry also expires a fixed time after it was put. Entries are
 * still evicted by size, while stale ones are removed only when get finds them.
 */
package com.obvonor.repos

import android.util.LruCache
import java.util.Date

private const val MAX_SIZE = 50
private const val MAX_TIME = 1000 * 60 * 5L // time in miliseconds = 5* 60s * 1000ms

/**
 * Defaults are 50 entries and 300000 ms; expiry counts from the put time, not from the last
 * access.
 */
class TimedLruCache<K, V> constructor(maxSize: Int = MAX_SIZE, private val maxTime: Long = MAX_TIME) {

    private val cache = LruCache<K, TimedCacheValue<V>>(maxSize)

    fun get(key: K): V? {
        val cacheValue: TimedCacheValue<V>? = cache[key]
        if (cacheValue == null) {
            return null
        } else {
            val timeSpent = Date().time - cacheValue.date.time
            // Put at t=0: a get at 300000 ms still returns the value because the test is strict,
            // while a get at 300001 ms removes the entry and returns null.
            return if (timeSpent > maxTime) {
                cache.remove(key)
                null
            } else {
                cacheValue.value
            }

        }
    }

    fun put(key: K, value: V) {
        cache.put(key, TimedCacheValue(value))
    }

    fun remove(key: K) {
        cache.remove(key)
    }

    private class TimedCacheValue<V>(value: V) {

        /**
         * The time is taken when the wrapper is built on each put, so putting a key again restarts
         * its clock.
         */
        private val valAndTime: Pair<V, Date> = Pair(value, Date())
        val value: V
            get() = valAndTime.first

        val date: Date
            get() = valAndTime.second
    }

}
