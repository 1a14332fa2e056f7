/*
 * Returns a fresh CounterHolder on each invocation, using neither the scope nor the parameters.
 */
package com.obvonor

import com.obvonor.ui.CounterHolder

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CounterHolderDefinition : Function2<Scope, DefinitionParameters, CounterHolder> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CounterHolder = CounterHolder()
}
