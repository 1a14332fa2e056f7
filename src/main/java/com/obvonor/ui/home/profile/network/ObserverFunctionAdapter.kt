/*
 * Wraps a lambda as a LiveData Observer that forwards each value. Equality and hashing go by the
 * wrapped function, so two wrappers around the same lambda count as the same observer.
 */
package com.obvonor.ui.home.profile.network

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        // An observer equals this one only if it also implements FunctionAdapter and delegates to
        // an equal function.
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
