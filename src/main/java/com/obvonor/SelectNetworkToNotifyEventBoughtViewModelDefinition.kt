/*
 * Creates SelectNetworkToNotifyEventBoughtViewModel from ComehomerRepository and UserRepository
 * resolved in the Koin scope; no definition parameters are used.
 */
package com.obvonor

import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.notify_after_buying.SelectNetworkToNotifyEventBoughtViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectNetworkToNotifyEventBoughtViewModelDefinition : (Scope, DefinitionParameters) -> SelectNetworkToNotifyEventBoughtViewModel {
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) = SelectNetworkToNotifyEventBoughtViewModel(
            scope.get(ComehomerRepository::class),
            scope.get(UserRepository::class)
    )
}
