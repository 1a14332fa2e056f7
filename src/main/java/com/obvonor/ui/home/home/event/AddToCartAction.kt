/*
 * Records an add-to-cart analytics event for one event, then moves the user to the pre-checkout
 * screen for that event. The logging call runs before navigation.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import com.obvonor.model.Event
import com.obvonor.model.toFbProduct
import com.facebook.appevents.AppEventsConstants

class AddToCartAction(private val outer: EventDetailFragment, private val event: Event) : () -> Unit {


    override fun invoke() {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.id)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, event.currency)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, event.toFbProduct())
        // The logged value is the price divided by 100.0, so a price of 1250 is sent as 12.5 in
        // the event's currency.
        outer.fbAppEventLogger.logEvent(
                AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                event.price / 100.0, params)
        outer.navigate(
                EventDetailFragmentDirections
                        .actionEventDetailFragmentToPreCheckoutFragment(event.id))
    }
}
