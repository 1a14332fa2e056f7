/*
 * Provider function for SharedPreferences: each call fetches the instance from the root scope of
 * the Koin instance behind the given ComponentCallbacks, passing the optional qualifier and
 * parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectSharedPreferences(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> SharedPreferences {

  override fun invoke () : SharedPreferences = callbacks.getKoin(). _scopeRegistry.rootScope.get<SharedPreferences>(
      clazz = SharedPreferences::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
