/*
 * Creates InvoiceDataViewModel from the GeolocationService and UserRepository bindings in the Koin
 * scope, ignoring injection parameters.
 */
package com.obvonor

import com.obvonor.repos.geolocation.GeolocationService
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.invoice.InvoiceDataViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceDataViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        InvoiceDataViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): InvoiceDataViewModel {
        // Both dependencies are resolved at creation time, so a missing binding surfaces when the
        // ViewModel is requested.
        return InvoiceDataViewModel(
            scope.get<GeolocationService>(),
            scope.get<UserRepository>()
        )
    }
}
