/*
 * Builds an AuthenticationInterceptor for Koin from the SharedPreferences resolved in the calling
 * scope, with no qualifier and no definition parameters.
 */
package com.obvonor

import android.content.SharedPreferences

import com.obvonor.network.AuthenticationInterceptor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthenticationInterceptorDefinition : Function2<Scope, DefinitionParameters, AuthenticationInterceptor> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationInterceptor =
      AuthenticationInterceptor(scope.get(SharedPreferences::class, null, null))
}
