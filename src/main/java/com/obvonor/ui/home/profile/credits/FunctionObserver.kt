/*
 * Adapts a Kotlin lambda to a LiveData Observer, defining equality and hashing by the wrapped
 * lambda.
 */
package com.obvonor.ui.home.profile.credits

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function.
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter with the same delegate
        // compare equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

}
