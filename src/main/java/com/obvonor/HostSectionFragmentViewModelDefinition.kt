/*
 * Builds a HostSectionFragmentViewModel from the profile and organizer repositories, both resolved
 * by type from the Koin scope; any definition parameters passed in are ignored.
 */
package com.obvonor

import com.obvonor.ui.home.menu.HostSectionFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HostSectionFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, HostSectionFragmentViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): HostSectionFragmentViewModel {
        return HostSectionFragmentViewModel(
            profileRepository = scope.get(),
            organizerRepository = scope.get()
        )
    }
}
