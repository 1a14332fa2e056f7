/*
 * Creates the crew members view model for Koin from two scope dependencies followed by three
 * caller parameters.
 */
package com.obvonor

import com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrewDetailsMembersViewModelFactory : Function2<Scope, DefinitionParameters, CrewDetailsMembersViewModel> {
    /**
     * The caller must pass exactly the values that fill constructor positions three to five, in
     * order, as indices 0, 1 and 2; fewer than three fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewDetailsMembersViewModel {
        return CrewDetailsMembersViewModel(
            scope.get(),
            scope.get(),
            parameters.get(0),
            parameters.get(1),
            parameters.get(2)
        )
    }
}
