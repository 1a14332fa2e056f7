/*
 * Wraps a Koin view-model lookup as a no-argument function: each call asks the given
 * ViewModelStoreOwner for a NotificationViewModel, passing the optional qualifier and the lazily
 * built parameters through.
 */
package com.obvonor.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.obvonor.ui.home.home.notifications.NotificationViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NotificationViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () -> NotificationViewModel {
  override fun invoke(): NotificationViewModel {
    return owner.getViewModel(
      qualifier = qualifier,
      clazz = NotificationViewModel::class,
      parameters = parameters
    )
  }
}
