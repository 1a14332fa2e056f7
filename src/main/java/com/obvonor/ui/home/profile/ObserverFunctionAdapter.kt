/*
 * Turns a one-argument function into a LiveData Observer that passes each changed value straight
 * to it.
 */
package com.obvonor.ui.home.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
    function(value)
  }

  /**
   * Equal to any Observer that is also a FunctionAdapter wrapping an equal function; hashCode
   * below hashes that same function.
   */
  override fun equals(other: Any?): Boolean =
      other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
