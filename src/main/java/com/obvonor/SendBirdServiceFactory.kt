/*
 * Builds a SendBirdService for Koin from an app context, a counter holder and a Moshi instance in
 * the scope.
 */
package com.obvonor

import com.obvonor.utils.services.SendBirdService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores parameters, and each argument resolves by type.
 */
val SendBirdServiceFactory: (Scope, DefinitionParameters) -> SendBirdService = { it, _ ->
    SendBirdService(
            appContext = it.get(),
            counterHolder = it.get(),
            moshi = it.get()
    )
}
