/*
 * Provider function for CounterHolder: each invocation resolves it from the Koin root scope
 * reached through the given ComponentCallbacks, passing the optional qualifier and parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import com.obvonor.ui.CounterHolder
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectCounterHolder(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> CounterHolder {
  override fun invoke () : CounterHolder = callbacks.getKoin(). _scopeRegistry.rootScope.get<CounterHolder>(
      clazz = CounterHolder::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
