package com.obvonor.ui.auth.signin

import androidx.lifecycle.Observer

internal class SigninExpandedFragmentObserver(private val function: (Any?) -> Unit) :
        Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
            other is SigninExpandedFragmentObserver && function == other.function

    /**
     * The hash follows equals, so a new wrapper around the same function matches the registered
     * one.
     */
    override fun hashCode(): Int = function.hashCode()
}
