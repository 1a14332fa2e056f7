/*
 * Derives a LiveData that passes on only the source values the predicate accepts and otherwise
 * keeps its last accepted value.
 */
package com.obvonor.ui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

inline fun <T> LiveData<T>.filter(crossinline filter: (T) -> Boolean): LiveData<T> {
    return MediatorLiveData<T>().apply {
        addSource(this@filter) {
            if (filter(it)) {
                value = it
            }
        }
    }
}
