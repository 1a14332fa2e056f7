/*
 * Adapts a lambda into a LiveData Observer whose equality and hash come from the wrapped lambda.
 */
package com.obvonor.ui.home.profile.invoice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        // Another observer that is also a FunctionAdapter is equal when both wrap the same
        // function object.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
