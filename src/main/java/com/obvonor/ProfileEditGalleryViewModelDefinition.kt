/*
 * Creates ProfileEditGalleryViewModel. Its first constructor argument is the first injection
 * parameter, followed by the UserRepository and SharedPreferences from the scope.
 */
package com.obvonor

import android.content.SharedPreferences
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.profile.gallery.ProfileEditGalleryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileEditGalleryViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "params")
        DefinitionParameters,
        ProfileEditGalleryViewModel
        > {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ProfileEditGalleryViewModel {
        // params[0] is positional and its type is inferred from the constructor, so the caller
        // must pass that value first or the lookup throws.
        return ProfileEditGalleryViewModel(
            params[0],
            scope.get<UserRepository>(),
            scope.get<SharedPreferences>()
        )
    }
}
