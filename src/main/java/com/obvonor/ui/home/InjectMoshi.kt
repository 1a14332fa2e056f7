/*
 * Provider function for Moshi: each call resolves it from the root scope of the Koin instance
 * behind the given ComponentCallbacks, using the optional qualifier and parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectMoshi(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> Moshi {
  override fun invoke () : Moshi = callbacks.getKoin(). _scopeRegistry.rootScope.get<Moshi>(
      clazz = Moshi::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
