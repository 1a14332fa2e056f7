/*
 * Koin definition that creates a MangopayKycViewModel from the MangopayRepository and
 * UserRepository in the scope.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.mangopay.kyc.MangopayKycViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MangopayKycViewModelFactory : Function2<Scope, DefinitionParameters, MangopayKycViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): MangopayKycViewModel {
        // Both repositories are resolved through scope.get each time invoke runs; no caller
        // parameters are read, and the order matches the constructor.
        return MangopayKycViewModel(
            scope.get<MangopayRepository>(),
            scope.get<UserRepository>()
        )
    }
}
