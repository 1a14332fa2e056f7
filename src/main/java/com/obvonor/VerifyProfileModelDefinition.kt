/*
 * Builds a VerifyProfileModel from the UserRepository in the Koin scope; the declared type of repo
 * selects the definition that get resolves, and parameters are ignored.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.verify.VerifyProfileModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VerifyProfileModelDefinition : Function2<Scope, DefinitionParameters, VerifyProfileModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): VerifyProfileModel {
        val repo: UserRepository = scope.get()
        return VerifyProfileModel(repo)
    }
}
