package com.obvonor

import com.obvonor.ui.home.event_detail.itinerary.TravelItineraryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TravelItineraryViewModelDefinition : Function2<Scope, DefinitionParameters, TravelItineraryViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TravelItineraryViewModel {
        // Order matters: the itinerary must be parameter zero and the event id parameter
        // one.
        return TravelItineraryViewModel(
            eventRepository = scope.get(),
            itinerary = params.get(0),
            eventId = params.get(1)
        )
    }
}
