/*
 * Wraps a Koin view-model lookup as a function: each call requests a TosViewModel from the given
 * ViewModelStoreOwner, with the optional qualifier and lazily built parameters.
 */
package com.obvonor.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.obvonor.ui.tos.TosViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class TosViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () -> TosViewModel {
  override fun invoke(): TosViewModel {
    return owner.getViewModel(
      qualifier = qualifier,
      clazz = TosViewModel::class,
      parameters = parameters
    )
  }
}
