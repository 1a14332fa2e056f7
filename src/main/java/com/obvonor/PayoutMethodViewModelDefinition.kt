/*
 * Creates PayoutMethodViewModel from two scope-resolved services plus a PayoutAccountOption that
 * the caller supplies as the first injection parameter.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.credits.PayoutAccountOption
import com.obvonor.ui.home.profile.credits.PayoutMethodViewModel
import com.obvonor.utils.services.RemoteConfigService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PayoutMethodViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "params")
        DefinitionParameters,
        PayoutMethodViewModel
        > {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PayoutMethodViewModel {
        // Unlike the untyped params[n] reads in the other definitions,
        // params.get<PayoutAccountOption>(0) names the expected type. Index 0 must hold that
        // option; if no parameters are passed, the lookup throws.
        return PayoutMethodViewModel(
            scope.get<UserRepository>(),
            scope.get<RemoteConfigService>(),
            params.get<PayoutAccountOption>(0)
        )
    }
}
