/*
 * Names each kind of event detail section and pairs it with the lowercase hyphenated string held
 * in value, which is exposed through EnumValueString. Constant names and strings differ, for
 * example Promo has "promotion" and TravelHeader has "heading-trips".
 */
package com.obvonor.model.event

import com.obvonor.network.EnumValueString

enum class EventDetailSectionType(override val value: String) : EnumValueString {
    TravelHeader("heading-trips"),
    Anchors("anchors"),
    Promo("promotion"),
    DividerDashes("dashed-divider"),
    Description("description"),
    PricingOptions("pricing-options"),
    Itinerary("itinerary"),
    Gallery("gallery"),
    WhatsIncluded("whats-included"),
    WhatsNotIncluded("whats-not-included"),
    Reviews("reviews"),
    Organizers("organizers"),
    InterestedUsers("interested-users"),
    Disclaimer("disclaimer"),
    OtherDepartures("other-departures"),
    Bookmark("bookmark"),
    SuggestedEvents("suggested-events"),
    Participants("participants"),
    Seats("seats"),
    Countdown("countdown"),
    LinkedTalks("linked-talks"),
    Unknown(value = "unknown")
}
