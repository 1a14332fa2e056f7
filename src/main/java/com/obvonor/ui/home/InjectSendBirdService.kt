/*
 * Provider function for SendBirdService: each call looks it up in the root scope of the Koin
 * instance reached through the given ComponentCallbacks, with the optional qualifier and
 * parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import com.obvonor.utils.services.SendBirdService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectSendBirdService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> SendBirdService {
  override fun invoke () : SendBirdService = callbacks.getKoin(). _scopeRegistry.rootScope.get<SendBirdService>(
      clazz = SendBirdService::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
