// Backend stand-in: events and travels, joining and paying (Mangopay with its card form and 3-D Secure page), tickets, reviews.
package com.obvonor.stubserver

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * Prices and validates ticket purchases, then turns them into seats. A join quotes the purchase
 * and stores the resulting Txn under its token: a zero total commits at once, while any other
 * total goes either to the web checkout page or to the Mangopay pay, 3-D Secure and confirm
 * routes, which finally call commit. A transaction can be paid only while its status is CREATED or
 * FAILED. Approval moves it to SUCCEEDED, and commit marks it CONFIRMED. Refunds, not-going and
 * cancellation all go through release, which frees guests' seats before the buyer's own and
 * returns credits only when refunding. Cards follow three calls: start-registration, the tokenizer
 * form post, then register with the returned data.
 */
private fun Event.hostOnly(u: User) { if (u.id !in hosts) throw ApiError(403, "not_a_host", "Only the hosts can do this") }

/** Seats left for one more person of [gender] (null: any), beyond [extra] people already counted in. */
private fun Store.seatsFor(e: Event, gender: String?, extra: Int = 0): Int {
    val cap = when (gender) { "male" -> e.maleSeats; "female" -> e.femaleSeats; else -> null }
    val overall = e.available - extra
    return if (cap == null) overall else min(overall, cap - genderSold(e, gender!!) - extra)
}

/** Prices a purchase: the server alone decides what the tickets cost and what credits and coupon take off. */
@Suppress("UNCHECKED_CAST")
internal fun Store.quote(e: Event, me: User, coupon: String?, friends: List<Map<String, Any?>>): Txn {
    val now = Instant.now()
    when {
        e.canceled -> throw ApiError(400, "event_canceled", "This event has been canceled")
        e.start < now -> throw ApiError(400, "event_started", "This event has already started")
        me.id in e.hosts -> throw ApiError(400, "host_cannot_join", "You host this event")
        holdsTicket(e, me) -> throw ApiError(400, "already_joined", "You already have a ticket")
    }
    me.birthdate?.let { val age = ChronoUnit.YEARS.between(it.atZone(ZoneId.of("UTC")).toLocalDate(), LocalDate.now())
        if (age < e.ageMin || age > e.ageMax) throw ApiError(403, "age_not_allowed", "This event is for ages ${e.ageMin}-${e.ageMax}") }
    val n = 1 + friends.size
    if (n > e.available) throw ApiError(400, "sold_out", if (e.available == 0) "Sold out" else "Only ${e.available} seats left")
    if (n > maxTickets(e)) throw ApiError(400, "too_many_tickets", "Too many tickets for one purchase")
    for (g in listOf("male", "female")) {
        val wanted = friends.count { it["gender"] == g } + (if (me.gender == g) 1 else 0)
        if (wanted > 0 && seatsFor(e, g) < wanted) throw ApiError(400, "gender_sold_out", "No more seats for $g guests")
    }
    val tickets = e.price * n; val service = e.service * n
    val discount = coupon?.let { code -> val cp = e.coupons.firstOrNull { (it["code"] as String).equals(code.trim(), true) }
        ?: throw ApiError(400, "invalid_coupon", "This coupon isn't valid for this event")
        min(tickets + service, (cp["amount"] as Double).toInt()) } ?: 0
    val left = tickets + service - discount
    val bonus = min(me.bonus.toInt(), left); val voucher = min(me.paid.toInt(), left - bonus)
    return Txn(UUID.randomUUID().toString(), me.id, e.id, friends, coupon, n, tickets, service, discount, bonus, voucher)
}

/** Gives the buyer the seats: only an auto-join (nothing to pay) or a confirmed payment gets here. */
internal fun Store.commit(t: Txn) {
    val e = event(t.eventId); val u = users.getValue(t.userId)
    if (e.participant(u.id) != null) return
    if (u.bonus < t.bonus || u.paid < t.voucher) throw ApiError(400, "credits_changed", "Your credits changed: start again")
    if (t.tickets > e.available) throw ApiError(400, "sold_out", "Sold out while paying: the amount is refunded")
    if (t.bonus > 0) credit(u, "purchase", e.title, -t.bonus.toDouble(), bonus = true)
    if (t.voucher > 0) credit(u, "purchase", e.title, -t.voucher.toDouble(), bonus = false)
    t.firstPurchase = events.values.none { ev -> ev.participants.any { it.userId == u.id } }
    e.participants += Participant(u.id, t.id).apply {
        t.friends.forEach { f -> friends += Guest(newId("inv"), f["first_name"] as String, f["last_name"] as String,
            f["gender"] as String, e.start) }
    }
    e.hosts.mapNotNull { users[it] }.forEach { notify(it, "New participant", "${u.displayName} joined ${e.title}", "/events/${e.id}") }
    t.status = "CONFIRMED"
}

/** Releases [passes] seats of [u] (friends first, then their own); the value goes back as credits when [refund]. */
private fun Store.release(e: Event, u: User, passes: Int, refund: Boolean): Double {
    val p = e.participant(u.id) ?: throw ApiError(400, "no_ticket", "You have no ticket for this event")
    if (passes < 1 || passes > p.seats) throw ApiError(400, "invalid_passes", "You hold ${p.seats} tickets")
    val t = txns.values.firstOrNull { it.id == p.txnId }
    val each = t?.let { (it.ticketsCost + it.service - it.discount).toDouble() / it.tickets } ?: e.price.toDouble()
    repeat(passes) {
        val g = p.friends.lastOrNull { it.status == "pending" || it.status == "accepted" }
        if (g != null) g.status = if (refund) "refunded" else "canceled" else p.self = false
    }
    if (p.seats == 0) e.participants.remove(p)
    val amount = if (refund) each * passes else 0.0
    if (amount > 0) credit(u, "refund", e.title, amount, bonus = false)
    return amount
}

private fun Store.guest(e: Event, id: String) = e.participants.flatMap { p -> p.friends.map { p to it } }.firstOrNull { it.second.id == id }
    ?: throw ApiError(404, "invitation_not_found", "Invitation not found")

private fun Store.invitationJson(e: Event, p: Participant, g: Guest) = mapOf("id" to g.id, "buyer" to base(users.getValue(p.userId), null),
    "experience" to experience(e), "expiration_date" to date(g.expires))

private fun Store.lastTxnJson(t: Txn, e: Event) = mapOf("obvonor_fee" to t.service.toDouble(), "currency" to e.currency, "id" to t.id,
    "payment_fee" to 0.0, "revenue" to t.total.toDouble(), "is_first_purchase" to t.firstPurchase)

@Suppress("UNCHECKED_CAST")
fun eventRoutes(s: BackendServer) {
    s.route("GET", "/v6/events/{id}") { c -> c.store.eventJson(c.store.event(c.p("id")), c.userOrNull) }
    s.route("POST", "/v2/events/{id}/follow") { c -> val e = c.store.event(c.p("id")); e.followers += c.me.id
        mapOf("following" to true, "followers" to e.followers.size) }
    s.route("DELETE", "/v2/events/{id}/follow") { c -> val e = c.store.event(c.p("id")); e.followers -= c.me.id
        mapOf("following" to false, "followers" to e.followers.size) }
    s.route("GET", "/v3/events/{id}/followers") { c -> val e = c.store.event(c.p("id"))
        Store.page(e.followers.mapNotNull { c.store.users[it] }, c.qInt("page", 1), c.qInt("limit", 10)).map { c.store.base(it, c.userOrNull) } }
    s.route("GET", "/v3/events/{id}/friends") { c -> val e = c.store.event(c.p("id")); val me = c.me
        e.participants.mapNotNull { c.store.users[it.userId] }.filter { it.id in me.followed }.map { c.store.base(it, me) } }
    s.route("GET", "/v4/events/{id}/participants") { c -> c.store.participantsJson(c.store.event(c.p("id")), c.userOrNull) }
    s.route("GET", "/v2/events/{id}/availability") { c -> val e = c.store.event(c.p("id")); val me = c.me
        val mine = c.q("me_included") == "true"
        fun free(g: String): Boolean {
            val cap = (if (g == "male") e.maleSeats else e.femaleSeats) ?: Int.MAX_VALUE
            return e.available - (if (mine) 1 else 0) > 0 && cap - c.store.genderSold(e, g) - (if (mine && me.gender == g) 1 else 0) > 0
        }
        mapOf("male" to free("male"), "female" to free("female")) }
    s.route("GET", "/v2/events/{id}/coupon-discount") { c -> val e = c.store.event(c.p("id"))
        val t = c.store.quote(e, c.me, c.q("coupon") ?: "", emptyList())
        mapOf("currency" to e.currency, "amount" to t.discount.toDouble()) }
    s.route("GET", "/v2/events/{id}/can-join") { c -> val e = c.store.event(c.p("id"))
        val friends = List(c.qInt("additional_tickets_for_males", 0)) { mapOf("gender" to "male") } +
            List(c.qInt("additional_tickets_for_females", 0)) { mapOf("gender" to "female") }
        val t = c.store.quote(e, c.me, c.q("coupon"), friends)
        mapOf("currency" to e.currency, "costs" to mapOf("tickets" to t.ticketsCost.toDouble(), "service" to t.service.toDouble()),
            "discount" to t.discount.toDouble(), "credits" to mapOf("voucher" to t.voucher.toDouble(), "bonus" to t.bonus.toDouble()),
            "coupons" to emptyList<Any>(), "questions" to e.questions) }
    s.route("PUT", "/v3/events/{id}/join") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        val missing = st.policies.filter { it["key"] == "tos-guest" && me.policies[it["key"]] != it["version"] }
        if (missing.isNotEmpty()) throw ApiError(403, "user_must_accept_at_least_one_policy", "Accept the terms of service first")
        val friends = c.body["invited_friends"] as List<Map<String, Any?>>? ?: emptyList()
        friends.forEach { if (it["gender"] !in listOf("male", "female") || (it["first_name"] as String?).isNullOrBlank())
            throw ApiError(400, "invalid_friend", "Each friend needs a name and a gender") }
        val t = st.quote(e, me, c.str("coupon"), friends)
        if (t.total == 0) { st.commit(t); st.txns[t.token] = t; mapOf("user" to st.userJson(me), "event" to st.eventJson(e, me)) }
        else { st.txns[t.token] = t
            if (e.checkout == "web") mapOf("checkoutURL" to "${c.server.baseUrl}/checkout/${t.token}?event=${e.id}")
            else mapOf("transactionToken" to t.token) } }

    // ---- web checkout: the page the app opens for organisers paid on the web; paying gives the seats and leaves on a success=true URL ----
    fun webTxn(c: Call) = c.store.txns[c.p("token")]?.takeIf { it.userId == (c.q("auth") ?: c.form["auth"])?.let { a -> c.store.tokens[a] } }
        ?: throw ApiError(404, "transaction_not_found", "Unknown transaction")
    s.route("GET", "/checkout/{token}") { c -> val t = webTxn(c)
        RawReply(200, "<html><body><h1>Pay %.2f €</h1><form method=\"post\"><input type=\"hidden\" name=\"auth\" value=\"${c.q("auth")}\">".format(t.total / 100.0) +
            "<input name=\"cardNumber\"><button id=\"pay\">Pay</button></form></body></html>", "text/html") }
    s.route("POST", "/checkout/{token}") { c -> val st = c.store; val t = webTxn(c)
        if (t.status != "CREATED" && t.status != "FAILED") throw ApiError(400, "already_paid", "This purchase is already paid")
        val number = c.form["cardNumber"].orEmpty()
        if (!luhn(number) || number.endsWith("0002")) { t.status = "FAILED"; throw ApiError(400, "payment_declined", "The card was declined") }
        t.method = "web"; st.commit(t)
        RawReply(303, "", location = "/app/done?success=true&message=Paid") }
    s.route("GET", "/v2/events/{id}/passes/refund") { c -> val e = c.store.event(c.p("id"))
        val p = e.participant(c.me.id) ?: throw ApiError(400, "no_ticket", "You have no ticket for this event")
        val hoursLeft = ChronoUnit.HOURS.between(Instant.now(), e.start)
        val can = hoursLeft >= e.refundHours && p.txnId != "seed"
        mapOf("canRefund" to can, "message" to if (can) "Your tickets will be refunded in credits." else "Refunds close ${e.refundHours} hours before the start.",
            "reason" to if (can) null else "deadline_passed") }
    s.route("PUT", "/v3/events/{id}/passes/refund") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        val p = e.participant(me.id) ?: throw ApiError(400, "no_ticket", "You have no ticket for this event")
        if (ChronoUnit.HOURS.between(Instant.now(), e.start) < e.refundHours || p.txnId == "seed") throw ApiError(400, "refund_not_allowed", "These tickets can no longer be refunded")
        val amount = st.release(e, me, (c.body["passes"] as Double).toInt(), refund = true)
        mapOf("user" to st.userJson(me), "transaction_id" to p.txnId, "amount_refunded" to amount, "currency" to e.currency,
            "message" to "%.2f € refunded in credits".format(amount / 100)) }
    s.route("PUT", "/v3/events/{id}/passes/not-going") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        val txn = e.participant(me.id)?.txnId
        st.release(e, me, (c.body["passes"] as Double).toInt(), refund = false)
        mapOf("user" to st.userJson(me), "transaction_id" to txn, "message" to "Your seats are free for others now") }
    s.route("POST", "/v2/events/{id}/notify/pass-purchased") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        if (e.participant(me.id) == null) throw ApiError(400, "no_ticket", "You have no ticket for this event")
        val to = when (c.need("list")) { "matches" -> st.matches(me); "followers" -> st.followers(me)
            // "custom": the people the buyer saved as "my network" (the profile's notification_list)
            "custom" -> (me.preferences["notification_list"] as List<Map<String, Any?>>? ?: emptyList()).mapNotNull { st.users[it["id"]] }; else -> throw ApiError(400, "invalid_list", "Unknown list") }
        to.forEach { st.notify(it, e.title, "${me.displayName} is going to ${e.title}", "/events/${e.id}") }
        st.kpis(me) }
    s.route("GET", "/v2/events/{id}/can-notify/pass-purchased") { c -> val e = c.store.event(c.p("id")); val me = c.me
        mapOf("can_notify_event" to (e.participant(me.id) != null), "user_has_followers" to c.store.followers(me).isNotEmpty(),
            "user_has_matches" to c.store.matches(me).isNotEmpty()) }
    s.route("GET", "/v2/events/{id}/reschedule") { c -> val e = c.store.event(c.p("id")); e.hostOnly(c.me)
        if (e.canceled || e.start < Instant.now()) throw ApiError(400, "cannot_reschedule", "Only upcoming events can be rescheduled")
        mapOf("message" to "Participants will be told the new date and may ask for a refund.") }
    s.route("POST", "/v2/events/{id}/reschedule") { c -> val st = c.store; val e = st.event(c.p("id")); e.hostOnly(c.me)
        val day = LocalDate.parse(c.need("date").take(10)); val zone = ZoneId.of(e.timezone)
        val start = day.atTime(LocalTime.parse(c.need("from"))).atZone(zone).toInstant()
        var end = day.atTime(LocalTime.parse(c.need("to"))).atZone(zone).toInstant()
        if (end <= start) end = end.plus(1, ChronoUnit.DAYS)
        if (start < Instant.now()) throw ApiError(400, "date_in_past", "Choose a future date")
        e.start = start; e.end = end
        e.participants.mapNotNull { st.users[it.userId] }.forEach { st.notify(it, "Event rescheduled", "${e.title}: ${Store.words(c.need("reason"))}", "/events/${e.id}") }
        // Answered with a body: the app's reschedule screen waits for a success with a value, not a bare 204.
        mapOf("id" to e.id, "start" to e.start.toString(), "end" to e.end.toString()) }
    s.route("POST", "/v4/events/{id}/cancel") { c -> val st = c.store; val e = st.event(c.p("id")); e.hostOnly(c.me)
        if (e.canceled) throw ApiError(400, "already_canceled", "This event is already canceled")
        e.canceled = true; e.cancelReason = Store.words(c.need("reason"))
        e.participants.toList().forEach { p -> val u = st.users.getValue(p.userId)
            st.release(e, u, p.seats, refund = true); st.notify(u, "Event canceled", "${e.title} has been canceled: ${e.cancelReason}", "/events/${e.id}") }
        Unit }
    s.route("POST", "/v3/events/{id}/co-host") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        e.cohostRequests.remove(me.id) ?: throw ApiError(404, "no_cohost_request", "No co-host request for you")
        if (c.body["accept"] == true) e.cohosts += me.id
        mapOf("obvonor_fee" to 0.0, "currency" to e.currency, "id" to "cohost-${e.id}-${me.id}", "payment_fee" to 0.0, "revenue" to 0.0) }
    fun chatUrl(c: Call, e: Event, guest: User) = ChatChannels.eventChatUrl(c.store, e, guest)
    s.route("POST", "/v2/events/{id}/chats") { c -> val e = c.store.event(c.p("id")); val url = chatUrl(c, e, c.me); e.chats += url; listOf(url) }
    s.route("GET", "/v2/events/{id}/chats") { c -> val e = c.store.event(c.p("id"))
        if (c.me.id in e.hosts) e.chats.toList() + ChatChannels.eventMainChatUrl(e) else e.chats.filter { it == chatUrl(c, e, c.me) } }
    s.route("POST", "/v2/events/{id}/chats/{guestId}") { c -> val e = c.store.event(c.p("id")); e.hostOnly(c.me)
        val url = chatUrl(c, e, c.store.user(c.p("guestId"))); e.chats += url; mapOf("channel_url" to url) }
    s.route("POST", "/v3/events/{id}/demand") { c -> val e = c.store.event(c.p("id"))
        // The hosts hear of each person's request once, however often it is sent.
        if (e.demands.add(c.me.id)) e.hosts.mapNotNull { c.store.users[it] }.forEach { c.store.notify(it, "New request", "${c.me.displayName} asks to join ${e.title}", "/events/${e.id}") }
        mapOf("message" to "The host has been told") }
    s.route("GET", "/v2/events/{id}/link") { c -> mapOf("link" to "${c.server.baseUrl}/events/${c.store.event(c.p("id")).id}") }
    s.route("GET", "/v2/events/{id}/last-transaction") { c -> val st = c.store; val e = st.event(c.p("id"))
        val t = st.txns.values.lastOrNull { it.eventId == e.id && it.userId == c.me.id && it.status == "CONFIRMED" }
            ?: throw ApiError(404, "no_transaction", "No purchase for this event")
        st.lastTxnJson(t, e) }
    for ((method, state) in listOf("POST" to "showed", "DELETE" to "notShowed", "PATCH" to "undefined"))
        s.route(method, "/v4/events/{id}/participant-presence") { c -> val st = c.store; val e = st.event(c.p("id")); e.hostOnly(c.me)
            val p = e.participant(c.q("user_id") ?: "") ?: e.participants.firstOrNull { p -> p.friends.any { it.acceptedBy == c.q("user_id") } }
                ?: throw ApiError(404, "participant_not_found", "Not a participant")
            val inv = c.q("invitation_id")
            val g = p.friends.firstOrNull { it.id == inv || (inv == null && it.acceptedBy == c.q("user_id")) }
            if (g != null) g.showed = state else p.showed = state
            Unit }
    s.route("GET", "/v5/events/{id}/invitations/{inv}") { c -> val e = c.store.event(c.p("id")); val (p, g) = c.store.guest(e, c.p("inv"))
        c.store.invitationJson(e, p, g) }
    s.route("POST", "/v5/events/{id}/invitations/{inv}") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        val (p, g) = st.guest(e, c.p("inv"))
        when {
            g.status != "pending" -> throw ApiError(400, "invitation_not_available", "This invitation is ${g.status}")
            g.expires < Instant.now() -> { g.status = "expired"; throw ApiError(400, "invitation_expired", "This invitation has expired") }
            me.id == p.userId || st.holdsTicket(e, me) -> throw ApiError(400, "already_joined", "You already have a ticket")
        }
        g.status = "accepted"; g.acceptedBy = me.id
        st.notify(st.users.getValue(p.userId), "Ticket accepted", "${me.displayName} accepted your ticket for ${e.title}", "/events/${e.id}")
        st.invitationJson(e, p, g) }
    s.route("DELETE", "/v5/events/{id}/invitations/{inv}") { c -> val e = c.store.event(c.p("id")); val (_, g) = c.store.guest(e, c.p("inv"))
        if (g.status != "pending") throw ApiError(400, "invitation_not_available", "This invitation is ${g.status}")
        g.status = "rejected"; Unit }

    // ---- reviews ----
    s.route("GET", "/v3/events/{id}/review") { c -> val e = c.store.event(c.p("id"))
        if (e !in c.store.pendingReviews(c.me)) throw ApiError(400, "review_not_allowed", "You can't review this event"); c.store.reviewQuestions }
    s.route("POST", "/v4/events/{id}/review") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.me
        if (e !in st.pendingReviews(me)) throw ApiError(400, "review_not_allowed", "You can't review this event")
        val answers = c.body["answers"] as List<Map<String, Any?>>? ?: emptyList()
        val ratings = answers.filter { it["type"] == "rating" }.map { (it["value"] as Double) }
        if (ratings.isEmpty() || ratings.any { it < 1 || it > 5 }) throw ApiError(400, "invalid_rating", "Give a rating from 1 to 5")
        st.reviews += Review(e.id, me.id, ratings.average(), answers.firstNotNullOfOrNull { it["comment"] as String? } ?: c.str("feedback"), Instant.now(), answers)
        Unit }
    s.route("POST", "/v2/events/{id}/skip-review") { c -> c.store.skippedReviews += c.store.event(c.p("id")).id to c.me.id; Unit }

    // ---- the user's events ----
    s.route("GET", "/v2/users/me/tickets") { c -> val me = c.me; val st = c.store
        st.events.values.filter { it.end > Instant.now() }.sortedBy { it.start }.mapNotNull { e ->
            e.participant(me.id)?.let { st.ticketJson(e, it, me) }
                ?: e.participants.firstOrNull { p -> p.friends.any { it.acceptedBy == me.id && it.status == "accepted" } }?.let { st.ticketJson(e, it, me) } } }
    s.route("GET", "/v2/users/me/experiences") { c ->
        Store.page(c.store.joined(c.me).filter { it.end < Instant.now() }.sortedByDescending { it.start }, c.qInt("page", 1), 10).map { c.store.experience(it) } }
    s.route("GET", "/v2/users/me/favorites") { c ->
        Store.page(c.store.events.values.filter { c.me.id in it.followers }, c.qInt("page", 1), 10).map { c.store.experience(it) } }
    s.route("GET", "/v2/users/me/organized") { c -> val me = c.me; val now = Instant.now()
        val list = when (c.q("type")) {
            "scheduled" -> c.store.organized(me).filter { it.end > now && !it.canceled }
            "ended" -> c.store.organized(me).filter { it.end <= now || it.canceled }
            "pending-co-host" -> c.store.events.values.filter { me.id in it.cohostRequests }
            "proposed" -> emptyList()
            else -> throw ApiError(400, "invalid_type", "Unknown type")
        }
        Store.page(list.sortedBy { it.start }, c.qInt("page", 1), 10).map { c.store.experience(it) } }
    s.route("GET", "/v3/users/me/pending-reviews") { c -> val list = c.store.pendingReviews(c.me)
        mapOf("events" to list.map { c.store.experience(it) }, "title" to if (list.isEmpty()) null else "How was it?") }
    s.route("GET", "/v3/users/me/people-met") { c -> val st = c.store; val me = c.me
        val past = st.joined(me).filter { it.end < Instant.now() }.sortedByDescending { it.start }
        val e = past.getOrNull(maxOf(c.qInt("page", 1), 1) - 1) ?: throw ApiError(404, "no_more_events", "No more events")
        mapOf("experience" to st.experience(e), "participants" to (e.participants.map { it.userId } + e.hosts).distinct()
            .filter { it != me.id }.mapNotNull { st.users[it] }.map { st.base(it, me) }) }
    s.route("GET", "/v2/organizers/{id}/upcoming-events") { c -> val u = c.store.user(c.p("id"))
        c.store.organized(u).filter { it.start > Instant.now() && !it.canceled }.sortedBy { it.start }.map { c.store.experience(it) } }
    s.route("GET", "/v2/users/me/host-panel") { c -> val st = c.store; val me = c.me
        if (!me.isHost) throw ApiError(403, "not_a_host", "Only hosts have a panel")
        val mine = st.organized(me); val rs = st.hostReviews(me.id)
        val guests = mine.sumOf { it.sold }; val seats = mine.sumOf { it.seats }
        mapOf("title" to "Hi ${me.name ?: ""}", "subtitle" to "${mine.size} events, $guests guests", "bonus" to st.hostBonuses,
            "statsBlock" to mapOf("title" to "Your stats", "stats" to listOf(
                mapOf("title" to "Rating", "type" to "rating", "value" to (rs.map { it.rating }.average().takeIf { !it.isNaN() } ?: 0.0), "target" to 5.0),
                mapOf("title" to "Events", "type" to "progress", "value" to mine.size.toDouble(), "target" to 10.0),
                // The app reads this one as fractions: the share of the seats taken, against half of them.
                mapOf("title" to "Guests", "type" to "targetProgress", "value" to (if (seats == 0) 0.0 else guests.toDouble() / seats),
                    "target" to 1.0, "minimumTarget" to 0.5)))) }
    // Only hosts have a state, and each change of it is told once.
    s.route("GET", "/v2/users/me/host-status-update") { c -> val me = c.me
        if (c.store.events.values.none { me.id in it.hosts }) return@route null
        val avg = c.store.hostReviews(me.id).map { it.rating }.average().takeIf { !it.isNaN() }
        val change = mapOf("title" to if (me.status["superhost"] == true) "You are a superhost" else "Keep going",
            "subtitle" to "Average rating ${avg?.let { "%.1f".format(it) } ?: "-"}", "isPositiveChange" to ((avg ?: 0.0) >= 4.0))
        if (me.seenHostState == change.toString()) null else change.also { me.seenHostState = it.toString() } }

    // ---- Mangopay ----
    fun txnOf(c: Call, token: String) = c.store.txns[token]?.takeIf { it.userId == c.me.id } ?: throw ApiError(404, "transaction_not_found", "Unknown transaction")
    s.route("GET", "/payment/mangopay/checkout") { c -> val st = c.store; val t = txnOf(c, c.q("transactionToken") ?: ""); val e = st.event(t.eventId)
        if (t.status == "CONFIRMED") throw ApiError(400, "already_paid", "This purchase is already paid")
        val items = listOfNotNull(mapOf("type" to "pass-total-price", "text" to "${t.tickets} × ticket", "value" to t.ticketsCost),
            mapOf("type" to "cos", "text" to "Service", "value" to t.service),
            if (t.discount > 0) mapOf("type" to "discount", "text" to "Coupon ${t.coupon}", "value" to -t.discount) else null,
            if (t.bonus + t.voucher > 0) mapOf("type" to "credits", "text" to "Credits", "value" to -(t.bonus + t.voucher)) else null,
            mapOf("type" to "separator", "text" to ""), mapOf("type" to "total", "text" to "Total", "value" to t.total))
        mapOf("event" to mapOf("id" to e.id, "dates" to mapOf("start" to st.date(e.start), "end" to st.date(e.end), "timezone" to e.timezone),
            "title" to e.title, "zone" to e.zone, "line" to (if (e.kind == "travel") "trip" else e.line)),
            "checkout" to mapOf("transaction_value" to t.total, "currency" to e.currency, "tickets" to t.tickets, "receipt" to mapOf("currency" to e.currency, "items" to items)),
            "last_payment_method" to if (c.me.cards.isNotEmpty()) "card" else null,
            "available_payment_methods" to listOf("card", "google-pay", "paypal", "satispay", "klarna")) }
    s.route("GET", "/payment/mangopay/billing-data") { c -> c.me.mangoBilling ?: mapOf("firstname" to c.me.name, "lastname" to c.me.surname) }
    s.route("PUT", "/payment/mangopay/billing-data") { c -> c.need("firstname"); c.need("lastname")
        val a = c.body["address"] as Map<String, Any?>? ?: throw ApiError(400, "missing_address", "The address is required")
        listOf("line1", "city", "postal_code", "country").forEach { if ((a[it] as String?).isNullOrBlank()) throw ApiError(400, "missing_$it", "The field $it is required") }
        c.me.mangoBilling = c.body; Unit }
    s.route("GET", "/payment/mangopay/cards") { c -> mapOf("preferred" to c.me.preferredCard, "cards" to c.me.cards.map { it - "last4" }) }
    s.route("DELETE", "/payment/mangopay/cards/{id}") { c ->
        if (!c.me.cards.removeIf { it["id"] == c.p("id") }) throw ApiError(404, "card_not_found", "Card not found")
        if (c.me.preferredCard == c.p("id")) c.me.preferredCard = c.me.cards.firstOrNull()?.get("id") as String?; Unit }
    s.route("POST", "/payment/mangopay/cards/start-registration") { c -> val id = c.store.newId("cr")
        val reg = mutableMapOf<String, Any?>("id" to id, "user" to c.me.id, "accessKey" to UUID.randomUUID().toString(), "data" to UUID.randomUUID().toString())
        c.store.cardRegistrations[id] = reg
        mapOf("accessKey" to reg["accessKey"], "preregistrationData" to reg["data"],
            "cardRegistrationUrl" to "${c.server.baseUrl}/mangopay/card-registrations/$id", "cardRegistrationId" to id) }
    // The card tokenizer's form (no Authorization: the app posts it through its external client); answers in plain text.
    s.route("POST", "/mangopay/card-registrations/{id}") { c -> val reg = c.store.cardRegistrations[c.p("id")]
        val f = c.form; val number = f["cardNumber"].orEmpty(); val exp = f["cardExpirationDate"].orEmpty()
        val error = when {
            reg == null || reg["accessKey"] != f["accessKeyRef"] || reg["data"] != f["data"] -> "09101"
            !luhn(number) -> "105202"
            !expiryOk(exp) -> "105203"
            !Regex("[0-9]{3,4}").matches(f["cardCvx"].orEmpty()) -> "105204"
            else -> null
        }
        if (error != null) RawReply(200, "errorCode=$error") else {
            val data = "data=" + UUID.randomUUID().toString().replace("-", "")
            reg!!["registrationData"] = data; reg["alias"] = number.take(6) + "XXXXXX" + number.takeLast(4); reg["expiry"] = exp
            RawReply(200, data) } }
    s.route("POST", "/payment/mangopay/cards/register") { c -> val me = c.me
        val reg = c.store.cardRegistrations[c.need("cardRegistrationId")]?.takeIf { it["user"] == me.id }
            ?: throw ApiError(404, "registration_not_found", "Unknown card registration")
        if (reg["registrationData"] == null || reg["registrationData"] != c.need("registrationData"))
            throw ApiError(400, "invalid_registration_data", "The card data doesn't match this registration")
        val card = mutableMapOf<String, Any?>("id" to c.store.newId("card"), "alias" to reg["alias"], "expiration_date" to reg["expiry"],
            "validity" to "VALID", "paymentMethodType" to "card", "last4" to (reg["alias"] as String).takeLast(4))
        c.store.cardRegistrations.remove(reg["id"]); me.cards += card; me.preferredCard = card["id"] as String
        mapOf("cardId" to card["id"]) }
    s.route("POST", "/v3/events/{id}/pay") { c -> val me = c.me; val t = txnOf(c, c.need("transactionToken"))
        if (t.eventId != c.p("id")) throw ApiError(400, "wrong_event", "This transaction is for another event")
        if (t.status != "CREATED" && t.status != "FAILED") throw ApiError(400, "already_paid", "This purchase is already being paid")
        t.method = c.need("paymentMethodType"); t.redirectUrl = c.need("redirectUrl")
        val secure = "${c.server.baseUrl}/mangopay/secure/${t.id}"
        when (t.method) {
            "card" -> {
                val card = me.cards.firstOrNull { it["id"] == c.str("cardId") } ?: throw ApiError(400, "card_not_found", "Choose one of your cards")
                if (card["last4"] == "0002") { t.status = "FAILED"; throw ApiError(400, "payment_declined", "The card was declined") }
                t.cardId = card["id"] as String
                if (t.total >= c.store.threeDsThreshold) { t.status = "PENDING_3DS"; mapOf("secureModeRedirectURL" to secure) }
                else { t.status = "SUCCEEDED"; mapOf("transactionId" to t.id) }
            }
            // Google Pay is a billing stand-in: it answers unpaid, so no payment data buys a seat.
            "google-pay" -> { c.need("googlePaymentData"); t.status = "FAILED"; throw ApiError(400, "payment_declined", "Google Pay could not take this payment") }
            "paypal", "satispay", "klarna" -> { t.status = "PENDING_3DS"; mapOf("secureModeRedirectURL" to secure) }
            else -> throw ApiError(400, "payment_method_not_available", "This payment method is not available")
        } }
    // The bank's 3-D Secure page: approving or refusing sends the browser back to the app's return URL.
    s.route("GET", "/mangopay/secure/{tx}") { c -> val t = c.store.txns.values.firstOrNull { it.id == c.p("tx") } ?: throw ApiError(404, "transaction_not_found", "Unknown transaction")
        RawReply(200, "<html><body><h1>Confirm payment of %.2f €</h1><a id=\"approve\" href=\"/mangopay/secure/${t.id}/approve\">Approve</a> <a id=\"refuse\" href=\"/mangopay/secure/${t.id}/refuse\">Refuse</a></body></html>".format(t.total / 100.0), "text/html") }
    for (answer in listOf("approve", "refuse")) s.route("GET", "/mangopay/secure/{tx}/$answer") { c ->
        val t = c.store.txns.values.firstOrNull { it.id == c.p("tx") && it.status == "PENDING_3DS" } ?: throw ApiError(404, "transaction_not_found", "No payment waiting")
        t.status = if (answer == "approve") "SUCCEEDED" else "FAILED"
        RawReply(302, "", location = t.redirectUrl + (if (t.redirectUrl!!.contains('?')) "&" else "?") + "transactionId=${t.id}") }
    s.route("GET", "/payment/mangopay/confirm") { c -> val st = c.store
        val t = st.txns.values.firstOrNull { it.id == c.q("transactionId") && it.userId == c.me.id } ?: throw ApiError(404, "transaction_not_found", "Unknown transaction")
        when (t.status) {
            "SUCCEEDED" -> st.commit(t)
            "CONFIRMED" -> {}
            "PENDING_3DS" -> throw ApiError(400, "payment_pending", "The payment waits for the bank's confirmation")
            "FAILED" -> throw ApiError(400, "payment_failed", "The payment failed")
            else -> throw ApiError(400, "payment_not_started", "The payment hasn't started")
        }
        mapOf("status" to t.status, "transactionId" to t.id, "eventId" to t.eventId) }
    s.route("POST", "/payout/mangopay/kyc") { c -> val docs = c.body["documents"] as List<String>? ?: emptyList()
        if (docs.isEmpty()) throw ApiError(400, "missing_documents", "Add the pages of your document")
        // Documents are judged within the request: each must decode from Base64 to more than 100
        // bytes, or the user's kyc becomes rejected. Mangopay itself reviews submitted KYC
        // documents asynchronously rather than answering at once.
        val readable = docs.all { runCatching { java.util.Base64.getMimeDecoder().decode(it.substringAfter("base64,")).size > 100 }.getOrDefault(false) }
        c.me.kyc = if (readable) "accepted" else "rejected"; Unit }
}

private fun luhn(n: String): Boolean {
    if (!Regex("[0-9]{13,19}").matches(n)) return false
    return n.reversed().mapIndexed { i, ch -> val d = ch - '0'; if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum() % 10 == 0
}

private fun expiryOk(mmyy: String): Boolean {
    if (!Regex("(0[1-9]|1[0-2])[0-9]{2}").matches(mmyy)) return false
    val now = LocalDate.now()
    val y = 2000 + mmyy.substring(2).toInt(); val m = mmyy.take(2).toInt()
    return y > now.year || (y == now.year && m >= now.monthValue)
}
