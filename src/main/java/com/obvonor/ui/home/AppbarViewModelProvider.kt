/*
 * Wraps a Koin view-model lookup as a no-argument function: each call asks the given
 * ViewModelStoreOwner for an AppbarViewModel, passing the optional qualifier and the lazily built
 * parameters along.
 */
package com.obvonor.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.obvonor.ui.home_landing.appbar.location.AppbarViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AppbarViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () -> AppbarViewModel {
  override fun invoke(): AppbarViewModel {
    return owner.getViewModel(
      qualifier = qualifier,
      clazz = AppbarViewModel::class,
      parameters = parameters
    )
  }
}
