/*
 * Creates a SplashViewModel from three scoped dependencies: an AppUpdater, the UserRepository and
 * SharedPreferences, passed in that constructor order with no qualifiers.
 */
package com.obvonor

import android.content.SharedPreferences

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.splash.SplashViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel = SplashViewModel(
      scope.get(AppUpdater::class, null, null), scope.get(UserRepository::class, null, null),
      scope.get(SharedPreferences::class, null, null))
}
