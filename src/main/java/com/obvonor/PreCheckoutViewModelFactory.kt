/*
 * Builds a PreCheckoutViewModel for Koin from four services in the scope plus three values the
 * caller passes when requesting it.
 */
package com.obvonor

import android.content.SharedPreferences
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.pre_checkout.PreCheckoutViewModel
import com.obvonor.utils.services.RemoteConfigService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreCheckoutViewModelFactory : Function2<Scope, DefinitionParameters, PreCheckoutViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): PreCheckoutViewModel {
        // Container-resolved services fill the first four constructor slots; params[0], params[1]
        // and params[2] fill the rest by position, so the caller must pass at least three values
        // in that exact order.
        return PreCheckoutViewModel(
            scope.get<RemoteConfigService>(),
            scope.get<EventRepository>(),
            scope.get<UserRepository>(),
            scope.get<SharedPreferences>(),
            params[0],
            params[1],
            params[2]
        )
    }
}
