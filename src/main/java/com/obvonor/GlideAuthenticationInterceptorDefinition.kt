/*
 * Builds a GlideAuthenticationInterceptor from the scoped SharedPreferences and the value stored
 * under the Koin property key apiUrl.
 */
package com.obvonor

import android.content.SharedPreferences

import com.obvonor.network.GlideAuthenticationInterceptor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GlideAuthenticationInterceptorDefinition : Function2<Scope, DefinitionParameters, GlideAuthenticationInterceptor> {
  /**
   * No default is given for apiUrl, so the property must be loaded into Koin before this runs.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GlideAuthenticationInterceptor =
      GlideAuthenticationInterceptor(scope.get(SharedPreferences::class, null, null),
      scope.getProperty("apiUrl"))
}
