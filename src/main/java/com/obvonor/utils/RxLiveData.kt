/*
 * Derives LiveData streams from other LiveData by attaching them as MediatorLiveData sources. The
 * map forms transform each value, and the combineLatest forms merge several sources into a pair or
 * a triple.
 */
package com.obvonor.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import kotlin.Triple

fun <X, Y> LiveData<X>.map(func: (X) -> Y): MutableLiveData<Y> {
    val data = MediatorLiveData<Y>()
    data.addSource(this) {
        data.value = func(it)
    }
    return data
}

fun <X, Y> LiveData<X>.mapSkipNulls(func: (X) -> Y): MutableLiveData<Y> {
    val data = MediatorLiveData<Y>()
    data.addSource(this) {
        // Null source values are dropped, so the result keeps the last mapped non-null value.
        it?.let {
            data.value = func(it)
        }
    }
    return data
}

fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val data = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    data.addSource(this) {
        // A null after a pair has been published clears the result to null; a new pair is emitted
        // only once both latest values are non-null again.
        if (it == null && data.value != null)
            data.value = it
        lastA = it
        if (lastA != null && lastB != null)
            data.value = lastA!! to lastB!!
    }

    data.addSource(b) {
        if (it == null && data.value != null)
            data.value = it
        lastB = it
        if (lastA != null && lastB != null)
            data.value = lastA!! to lastB!!
    }


    return data
}


/**
 * Unlike the pair form, this emits on every source change, with nulls for sources not yet seen.
 * For example, if only b has emitted, the value is Triple(null, b, null).
 */
fun <A, B, C> combineLatest(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> {
    fun copyWithFirst(triple: Triple<A?, B?, C?>?, o: A): Triple<A?, B?, C?> {
        return if (triple == null) Triple(o, null, null) else triple.copy(first = o)
    }

    fun copyWithSecond(triple: Triple<A?, B?, C?>?, o: B): Triple<A?, B?, C?> {
        return if (triple == null) Triple(null, o, null) else triple.copy(second = o)
    }

    fun copyWithThird(triple: Triple<A?, B?, C?>?, o: C): Triple<A?, B?, C?> {
        return if (triple == null) Triple(null, null, o) else triple.copy(third = o)
    }

    val data = MediatorLiveData<Triple<A?, B?, C?>>()

    data.addSource(a) {
        // Starts from the current value, so each source replaces only its own slot.
        data.value = copyWithFirst(data.value, it)
    }

    data.addSource(b) {
        data.value = copyWithSecond(data.value, it)
    }

    data.addSource(c) {
        data.value = copyWithThird(data.value, it)
    }

    return data
}
