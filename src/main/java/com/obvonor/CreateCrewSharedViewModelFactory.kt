/*
 * Builds the crew view model for Koin, choosing edit or creation mode from an optional JSON string
 * passed as the first definition parameter.
 */
package com.obvonor

import com.obvonor.model.CrewResponse
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel
import com.obvonor.ui.home.menu.host.crew.creation.EditCrewSharedViewModel
import com.brasavia.moshikotlinextensions.MoshiExtensions

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both branches can be returned as CreateCrewSharedViewModel because EditCrewSharedViewModel is
 * usable as that type.
 */
val CreateCrewSharedViewModelFactory: (Scope, DefinitionParameters) -> CreateCrewSharedViewModel = { it, parameters ->
    // An existing crew passed as JSON switches to edit mode
    val crewJson = parameters.get<String?>(0)
    if (crewJson != null) {
        // Moshi parses the JSON into a CrewResponse, the !! makes a JSON null literal throw, and
        // malformed JSON throws from Moshi.
        EditCrewSharedViewModel(
                crew = MoshiExtensions.moshi.adapter(CrewResponse::class.java).fromJson(crewJson)!!,
                userApi = it.get()
        )
    } else {
        // Reached only when the first definition parameter is null.
        CreateCrewSharedViewModel(
                userApi = it.get()
        )
    }
}
