/*
 * Provider function for ConfigRepository: each call looks the instance up in the root scope of the
 * Koin instance reached through the given ComponentCallbacks, with the optional qualifier and
 * parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import com.obvonor.repos.ConfigRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectConfigRepository(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> ConfigRepository {
  override fun invoke () : ConfigRepository = callbacks.getKoin(). _scopeRegistry.rootScope.get<ConfigRepository>(
      clazz = ConfigRepository::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
