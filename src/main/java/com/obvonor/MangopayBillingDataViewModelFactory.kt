/*
 * Koin definition that creates a MangopayBillingDataViewModel from the scope's MangopayRepository.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call to invoke resolves the repository again through scope.get and returns a new view
 * model; params is left unused.
 */
internal object MangopayBillingDataViewModelFactory : Function2<Scope, DefinitionParameters, MangopayBillingDataViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): MangopayBillingDataViewModel {
        return MangopayBillingDataViewModel(
            scope.get<MangopayRepository>()
        )
    }
}
