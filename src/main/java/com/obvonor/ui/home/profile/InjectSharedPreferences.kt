/*
 * Function object that resolves SharedPreferences from Koin for a component.
 */
package com.obvonor.ui.home.profile

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectSharedPreferences(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () -> SharedPreferences {

  /**
   * Looks the value up in the root scope on every call, passing the qualifier and parameters
   * through, null or not.
   */
  override fun invoke(): SharedPreferences =
    callbacks.getKoin()._scopeRegistry.rootScope.get(qualifier, parameters)
}
