/*
 * Provider function for UserRepository: each invocation resolves it from the Koin root scope
 * reached through the given ComponentCallbacks, forwarding the optional qualifier and parameters.
 */
package com.obvonor.ui.home

import android.content.ComponentCallbacks
import com.obvonor.repos.user.UserRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectUserRepository(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> UserRepository {
  override fun invoke () : UserRepository = callbacks.getKoin(). _scopeRegistry.rootScope.get<UserRepository>(
      clazz = UserRepository::class,
      qualifier = qualifier,
      parameters = parameters
  )
}
