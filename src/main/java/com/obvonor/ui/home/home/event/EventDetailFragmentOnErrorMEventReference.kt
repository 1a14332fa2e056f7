/*
 * Exposes the fragment's mEvent property as a bound, mutable Kotlin property reference whose
 * receiver is the fragment.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class EventDetailFragmentOnErrorMEventReference(fragment: EventDetailFragment) :
    MutablePropertyReference0Impl(
        fragment,
        EventDetailFragment::class.java,
        "mEvent",
        "getMEvent()Lcom/obvonor/model/Event;",
        0

    ) {
    override fun get(): Any? {
        return (receiver as EventDetailFragment).mEvent
    }

    /**
     * Passing a non-Event value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as EventDetailFragment).mEvent = value as Event
    }
}
