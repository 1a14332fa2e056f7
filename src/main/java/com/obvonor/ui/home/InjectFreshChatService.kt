/*
 * Provider function for FreshChatService: each call asks the root scope of the Koin instance
 * reached through the given ComponentCallbacks, forwarding the optional qualifier and parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import com.obvonor.utils.services.FreshChatService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectFreshChatService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> FreshChatService {
  override fun invoke () : FreshChatService = callbacks.getKoin(). _scopeRegistry.rootScope.get<FreshChatService>(
      clazz = FreshChatService::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
