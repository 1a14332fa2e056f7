/*
 * Sends Firebase Analytics events for campaign links, content clicks, item views, favorites,
 * refunds and a purchase funnel. The funnel methods share one CheckOutData. logBuyingStarted fills
 * it, logAddedPaymentMethod and logCheckoutStarted read it, and logPurchase or logBuyingCanceled
 * read it and then replace it with an empty one. eventToBundle builds the item bundle, so every
 * event that reports an Event item carries the same item fields. If a reader runs before
 * logBuyingStarted, its currency, value and items are sent as null.
 */
package com.obvonor.utils.services

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.obvonor.model.Event
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object AnalyticsService {
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * The setter forwards the id to Firebase so later events are attributed to it; the stored
     * value is also copied into content_click bundles.
     */
    var userId: String? = null
        set(value) {
            field = value
            firebaseAnalytics.setUserId(value)
        }
    /**
     * Holds the purchase in progress between funnel calls and is replaced after a purchase or a
     * cancel.
     */
    private var checkOutData: CheckOutData = CheckOutData()

    fun logCampaign(uri: Uri, trackMarketing: (campaign: Campaign) -> Unit) {
        val source = uri.getQueryParameter("utm_source")
        val medium = uri.getQueryParameter("utm_medium")
        val campaign = uri.getQueryParameter("utm_campaign")

        // All three utm parameters must be present, or nothing is logged and trackMarketing is not
        // called; the same bundle goes to both events.
        if (source != null && medium != null && campaign != null) {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("medium", medium)
            bundle.putString("campaign", campaign)
            firebaseAnalytics.logEvent("campaign_details", bundle)
            firebaseAnalytics.logEvent("app_open", bundle)
            trackMarketing(Campaign(source, medium, campaign))
        }
    }
    
    fun logSuggestedItemClicked(item: Item, listIndex: Int, listName: String) {
        // Items that are not EventCardItem log a null item_id, while algorithm_name still comes
        // from the Item.
        val eventItem = (item as? EventCardItem)

        val bundle = bundleOf(
            "item_id" to eventItem?.descriptor?.eventId,
            "section_id" to listName,
            "list_index" to listIndex.plus(1).toString(),
            "user_id" to userId,
            "algorithm_name" to item.algorithm,
            "timestamp" to ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
        )
        firebaseAnalytics.logEvent("content_click", bundle)
    }

    fun logEventView(event: Event) {
        val bundle = bundleOf(
            "items" to listOf(eventToBundle(event))
        )
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    fun logBuyingStarted(event: Event, tickets: Int, coupon: String?, subtotal: Float) {
        checkOutData.event = event
        checkOutData.tickets = tickets
        checkOutData.coupon = coupon
        // For example, 2550 is stored as 25.5.
        checkOutData.subtotal = subtotal / 100f // Subtotal arrives in hundredths

        val eventBundle = eventToBundle(event)
        // Replaces the default quantity of 1 from eventToBundle with the ticket count.
        checkOutData.tickets?.let { eventBundle.putInt("quantity", it) }

        val bundle = bundleOf(
            "currency" to checkOutData.event?.currency,
            "value" to checkOutData.subtotal,
            "coupon" to checkOutData.coupon,
            "items" to listOf(eventBundle),
        )
        firebaseAnalytics.logEvent("add_to_cart", bundle)
    }

    fun logAddedPaymentMethod(paymentMethod: String) {
        val event = checkOutData.event
        val bundle = bundleOf(
            "payment_type" to paymentMethod,
            "items" to if (event != null) listOf(eventToBundle(event)) else null
        )
        firebaseAnalytics.logEvent("add_payment_info", bundle)
    }

    fun logCheckoutStarted() {
        val event = checkOutData.event
        val eventBundle = if (event != null) eventToBundle(event) else null
        // Same quantity override; skipped when no event is stored.
        checkOutData.tickets?.let { eventBundle?.putInt("quantity", it) }

        val bundle = bundleOf(
            "currency" to event?.currency,
            "value" to checkOutData.subtotal,
            "coupon" to checkOutData.coupon,
            "items" to if (eventBundle != null) listOf(eventBundle) else null
        )
        firebaseAnalytics.logEvent("begin_checkout", bundle)
    }

    fun logPurchase(transactionId: String) {
        val event = checkOutData.event
        val eventBundle = if (event != null) eventToBundle(event) else null
        checkOutData.tickets?.let { eventBundle?.putInt("quantity", it) }

        val bundle = bundleOf(
            "transaction_id" to transactionId,
            "currency" to event?.currency,
            "value" to checkOutData.subtotal,
            "coupon" to checkOutData.coupon,
            "items" to if (eventBundle != null) listOf(eventBundle) else null,
        )
        firebaseAnalytics.logEvent("purchase", bundle)

        // Reset so a later purchase does not reuse this event, coupon or subtotal.
        checkOutData = CheckOutData()
    }

    fun logGooglePayFailed() {
        firebaseAnalytics.logEvent("google_pay_failed", null)
    }

    fun logBuyingCanceled() {
        val event = checkOutData.event
        val eventBundle = if (event != null) eventToBundle(event) else null
        checkOutData.tickets?.let { eventBundle?.putInt("quantity", it) }

        val bundle = bundleOf(
            "currency" to event?.currency,
            "value" to checkOutData.subtotal,
            "items" to if (eventBundle != null) listOf(eventBundle) else null,
        )
        firebaseAnalytics.logEvent("remove_from_cart", bundle)

        // Cancelling also resets the funnel; unlike the other funnel events, no coupon is sent.
        checkOutData = CheckOutData()
    }

    /**
     * Values come from the arguments, not checkOutData, so a refund leaves the funnel state
     * untouched.
     */
    fun logRefund(event: Event, transactionId: String?, amount: Float?, currency: String?) {
        val bundle = bundleOf(
            "transaction_id" to transactionId,
            "currency" to currency,
            "value" to amount,
            "items" to listOf(eventToBundle(event))
        )
        firebaseAnalytics.logEvent("refund", bundle)
    }

    fun logAddFavorite(event: Event) {
        logAddFavorite(eventToBundle(event))
    }

    fun logAddFavorite(event: EventCardItem) {
        event.analytics?.let {
            // Spreads the item's analytics pairs into a bundle; when analytics is null nothing is
            // logged.
            val eventBundle = bundleOf(* it.toList().toTypedArray())
            logAddFavorite(eventBundle)
        }
    }

    private fun logAddFavorite(eventBundle: Bundle) {
        val bundle = bundleOf(
            "items" to listOf(eventBundle)
        )

        firebaseAnalytics.logEvent("add_to_wishlist", bundle)
    }

    /**
     * Builds the shared item bundle with quantity defaulting to 1; the age range joins min and
     * max, so 18 and 30 give "18-30".
     */
    private fun eventToBundle(event: Event) = bundleOf(
        "item_id" to event.id,
        "item_name" to event.title,
        "item_category" to event.line_tag.id,
        "item_category2" to event.subject?.id,
        "item_category3" to event.activity?.id,
        "item_variant" to event.mood?.id,
        "price" to event.prices.latebid,
        "currency" to event.currency,
        "quantity" to 1,
        "event_size" to event.tickets.total,
        "event_age_range" to "${event.ages.min}-${event.ages.max}",
        "superhost_event" to event.organizer.status.superhost
    )
}
