/*
 * Function object that returns the ProfileViewModel shared with the fragment's activity through
 * Koin.
 */
package com.obvonor.ui.home.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SharedViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

  /**
   * The declared return type is ViewModel, so callers get the ProfileViewModel upcast.
   */
  override fun invoke(): ViewModel =
    fragment.getSharedViewModel<ProfileViewModel>(qualifier, parameters)
}
