/*
 * Observes LiveData of Result and routes each value to callbacks for loading, success with or
 * without data, and failure; each callback logs by default. Also adds LiveData helpers that drop
 * null values.
 */
package com.obvonor.network

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class ObvonorObserver<T>(
        open val tag: String = "ObvonorObserver",
        val isLoading: (Boolean) -> Unit = {
            if (it) Log.d(tag, "Loading")
        },
        val onError: (Failure) -> Unit = {
            with(it) {
                Log.w(tag, statusCode.toString())
                Log.w(tag, error.code.toString())
                Log.w(tag, error.description.toString())
            }
        },
        val onDataSuccess: (T) -> Unit = { data ->
            Log.d(tag, data.toString())
        },
        val onSuccess: () -> Unit = {},
        val onEmptySuccess: () -> Unit = { Log.w(tag, "Success Body is empty") }
) : Observer<Result<T>> {

    // For a success, onSuccess runs first, then the data or empty handler, and then loading is
    // cleared. Values matching none of the three types are ignored.
    override fun onChanged(value: Result<T>) {
        if (value is Loading) {
            isLoading(true)
        } else if (value is Success) {
            onSuccess()
            if (value is DataSuccess) {
                onDataSuccess(value.data)
            } else if (value is EmptySuccess) {
                onEmptySuccess()
            }
            isLoading(false)
        } else if (value is Failure) {
            onError(value)
            isLoading(false)
        }
    }
}



// Forwards only the non-null values of the source
fun <T> LiveData<T>.notNull(): NonNullMediatorLiveData<T> {
    val mediator = NonNullMediatorLiveData<T>()
    mediator.addSource(this) { it?.let { v -> mediator.value = v } }
    return mediator
}

fun <T> NonNullMediatorLiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    // Nulls are filtered here too, so the lambda only ever receives a non-null T.
    this.observe(owner, Observer { it?.let(observer) })
}
