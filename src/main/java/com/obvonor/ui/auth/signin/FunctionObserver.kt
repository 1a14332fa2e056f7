/*
 * Wraps a one-argument function as a lifecycle Observer whose equality and hash code follow the
 * wrapped function.
 */
package com.obvonor.ui.auth.signin

import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
  private val function: Function1<Any?, Unit>
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two wrappers around the same function instance compare equal, even though they are distinct
   * objects.
   */
  override fun equals(other: Any?): Boolean = other is androidx.lifecycle.Observer<*> && other is
      FunctionAdapter && (getFunctionDelegate() == other.getFunctionDelegate())

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function(value)
  }
}
