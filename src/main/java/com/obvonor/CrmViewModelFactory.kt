package com.obvonor

import com.obvonor.model.TicketType
import com.obvonor.ui.home.profile.crm.CrmViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * first throws NoSuchElementException if no TicketType is passed; a TicketType at 1 or 2 makes
 * that field null.
 */
val CrmViewModelFactory: (Scope, DefinitionParameters) -> CrmViewModel = { it, parameters ->
    // Ticket type may sit at any position; origin and its id are optional strings at 1 and 2
    CrmViewModel(
        crmRepository = it.get(),
        type = parameters.values.first { v -> v is TicketType } as TicketType,
        title = parameters.values.getOrNull(1) as? String,
        additionalInfo = parameters.values.getOrNull(2) as? String
    )
}
