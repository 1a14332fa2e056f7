/*
 * Builds a MangopayCheckoutViewModel for Koin by resolving five services from the scope and
 * appending one value the caller passes when requesting it.
 */
package com.obvonor

import android.content.SharedPreferences
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.mangopay.GooglePayClient
import com.obvonor.ui.mangopay.MangopayCheckoutViewModel
import com.obvonor.utils.services.RemoteConfigService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MangopayCheckoutViewModelFactory : Function2<Scope, DefinitionParameters, MangopayCheckoutViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): MangopayCheckoutViewModel {
        // The first five arguments come from the container in constructor order; params[0] fills
        // the last one, so the caller must pass at least one parameter or creation fails.
        return MangopayCheckoutViewModel(
            scope.get<MangopayRepository>(),
            scope.get<ConfigRepository>(),
            scope.get<GooglePayClient>(),
            scope.get<SharedPreferences>(),
            scope.get<RemoteConfigService>(),
            params[0]
        )
    }
}
