/*
 * Wraps a one-argument lambda so it can be used where an Observer is expected, with each onChanged
 * call passing the value straight to the lambda.
 */
package com.obvonor.ui.home.profile.peoplemet

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; equality follows the wrapped function.
private class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?): Unit = function(value)

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    // Equality needs both interfaces, and hashCode uses the same delegate, so wrappers that are
    // equal also hash alike.
    if (other is Observer<*> && other is FunctionAdapter) {
      return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
