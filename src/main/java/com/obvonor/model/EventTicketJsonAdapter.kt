/*
 * Converts between JSON objects and EventTicket values for Moshi, and maps the JSON key
 * invitation_tickets to the invitationTickets property while cancelled_not_refunded keeps its
 * name. The nested event object goes to the EventTicketEvent adapter, so any failure there
 * surfaces through this adapter's fromJson. Only cancelled_not_refunded and event are required. If
 * buyer or invitation_tickets is absent, the result holds null for it.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventTicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventTicket>() {

    /**
     * Indices 0 to 3 in this list are what the when branches in fromJson match against.
     */
    private val options = JsonReader.Options.of(
        "cancelled_not_refunded",
        "event",
        "buyer",
        "invitation_tickets",
    )

    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "cancelled_not_refunded")
    private val eventTicketEventAdapter = moshi.adapter<EventTicketEvent>(EventTicketEvent::class.java, emptySet(), "event")
    private val baseComehomerAdapter = moshi.adapter<BaseComehomer>(BaseComehomer::class.java, emptySet(), "buyer")
    private val listOfInvitationTicketAdapter =
        moshi.adapter<List<InvitationTicket>>(
            Types.newParameterizedType(List::class.java, InvitationTicket::class.java),
            emptySet(),
            "invitationTickets"
        )

    override fun fromJson(reader: JsonReader): EventTicket {
        var cancelledNotRefunded: Boolean? = null
        var event: EventTicketEvent? = null
        var buyer: BaseComehomer? = null
        var invitationTickets: List<InvitationTicket>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cancelledNotRefunded = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "cancelled_not_refunded",
                        "cancelled_not_refunded",
                        reader
                    )
                1 -> event = eventTicketEventAdapter.fromJson(reader)
                    ?: throw unexpectedNull("event", "event", reader)
                // Unlike the two keys above, buyer and invitation_tickets get no null check here.
                // After the loop they are passed on without missingProperty, so an absent key
                // leaves the property null.
                2 -> buyer = baseComehomerAdapter.fromJson(reader)
                3 -> invitationTickets = listOfInvitationTicketAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are dropped along with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the two required values are checked; if both are missing, the error names
        // cancelled_not_refunded because it is checked first.
        return EventTicket(
            cancelled_not_refunded = cancelledNotRefunded
                ?: throw missingProperty("cancelled_not_refunded", "cancelled_not_refunded", reader),
            event = event ?: throw missingProperty("event", "event", reader),
            buyer = buyer,
            invitationTickets = invitationTickets,
        )
    }

    override fun toJson(writer: JsonWriter, value: EventTicket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelled_not_refunded")
        booleanAdapter.toJson(writer, value.cancelled_not_refunded)
        writer.name("event")
        eventTicketEventAdapter.toJson(writer, value.event)
        writer.name("buyer")
        baseComehomerAdapter.toJson(writer, value.buyer)
        // The property is written under its snake_case JSON name, so when fromJson reads this
        // output back the key matches index 3.
        writer.name("invitation_tickets")
        listOfInvitationTicketAdapter.toJson(writer, value.invitationTickets)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventTicket").append(')')
    }
}
