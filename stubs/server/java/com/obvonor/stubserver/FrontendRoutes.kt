// Stand-in for the web pages the app opens at its frontendUrl: the become-host form, the pages that create, duplicate and edit an event, a travel's join survey, the credits transfer and the password reset page.
package com.obvonor.stubserver

import java.net.URLEncoder
import java.util.Locale
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The user whose token the page carries in `auth` (query or form field), as the app passes it. */
private fun Call.webUser(): User = (q("auth") ?: form["auth"])?.let { store.tokens[it] }?.let { store.users[it] }
    ?: throw ApiError(401, "unauthorized", "Sign in first")

private fun esc(s: Any?) = (s ?: "").toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")

private fun page(title: String, body: String) =
    RawReply(200, "<html><head><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>", "text/html")

/** A form posting back to the same page, with the token kept in a hidden field. */
private fun form(c: Call, fields: List<Pair<String, Any?>>, button: String) = "<form method=\"post\">" +
    "<input type=\"hidden\" name=\"auth\" value=\"${esc(c.q("auth"))}\">" +
    fields.joinToString("") { (name, value) -> "<label>$name <input name=\"$name\" value=\"${esc(value)}\"></label><br>" } +
    "<button id=\"submit\">${esc(button)}</button></form>"

/** After a save the page goes to a URL whose query carries `success=true`, which the app's web views watch for. */
private fun done(message: String) =
    RawReply(303, "", location = "/app/done?success=true&message=" + URLEncoder.encode(message, "UTF-8"))

/** Applies the form's event fields; a field left out keeps the event's value. */
private fun Event.fill(f: Map<String, String>) {
    f["title"]?.let { title = it.ifBlank { throw ApiError(400, "missing_title", "Give the event a title") } }
    f["description"]?.let { description = it }
    f["start"]?.let { start = Instant.parse(it) }
    f["end"]?.let { end = Instant.parse(it) }
    f["price"]?.let { price = it.toInt() }
    f["seats"]?.let { seats = it.toInt() }
    f["city"]?.let { city = it; zone = it }
    if (end <= start) throw ApiError(400, "invalid_dates", "The event must end after it starts")
}

/** What a duplicate keeps of [src]: everything but its dates, guests and state (the form then sets its own fields). */
private fun Event.copyOf(src: Event) {
    line = src.line; kind = src.kind; title = src.title; description = src.description; crew = src.crew
    price = src.price; service = src.service; currency = src.currency; seats = src.seats
    maleSeats = src.maleSeats; femaleSeats = src.femaleSeats; ageMin = src.ageMin; ageMax = src.ageMax
    zone = src.zone; city = src.city; address = src.address; lat = src.lat; lng = src.lng; timezone = src.timezone
    onlineUrl = src.onlineUrl; covers = src.covers; categories = src.categories; perks = src.perks
    coupons = src.coupons; questions = src.questions; refundHours = src.refundHours; checkout = src.checkout
}

private fun Event.fields() = listOf("title" to title, "description" to description, "start" to start, "end" to end,
    "price" to price, "seats" to seats, "city" to city)

@Suppress("UNCHECKED_CAST")
internal fun frontendRoutes(s: BackendServer) {
    s.route("GET", "/app/hosts/become-host") { c -> val me = c.webUser()
        page("Become a host", form(c, listOf("city" to me.city, "business_lines" to "events"), "Apply")) }
    s.route("POST", "/app/hosts/become-host") { c -> val me = c.webUser()
        if (me.isHost || c.store.applications.any { it["user"] == me.id }) throw ApiError(400, "already_applied", "You have already applied")
        c.store.applications += mapOf("user" to me.id, "city" to c.form["city"], "business_lines" to listOf(c.form["business_lines"]))
        done("Application sent") }

    // A new event, or a copy of one the user hosts when `copyFrom` names it.
    s.route("GET", "/app/hosts/events/organize") { c -> val me = c.webUser()
        if (!me.isHost) throw ApiError(403, "not_a_host", "Only hosts can organise events")
        val from = c.q("copyFrom")?.let { c.store.event(it) }?.takeIf { me.id in it.hosts }
        val start = Instant.now().plus(7, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
        val fields = from?.fields()?.map { (k, v) -> k to if (k == "start") start else if (k == "end") start.plus(from.end.epochSecond - from.start.epochSecond, ChronoUnit.SECONDS) else v }
            ?: listOf("title" to "", "description" to "", "start" to start, "end" to start.plus(2, ChronoUnit.HOURS), "price" to 0, "seats" to 10, "city" to (me.city ?: ""))
        page(if (from != null) "Duplicate event" else "Organise an event", form(c, fields, "Publish")) }
    s.route("POST", "/app/hosts/events/organize") { c -> val me = c.webUser(); val st = c.store
        if (!me.isHost) throw ApiError(403, "not_a_host", "Only hosts can organise events")
        // The form posts back to its own URL, so a copy's copyFrom comes along: the copy starts from the source's fields.
        val from = c.q("copyFrom")?.let { st.event(it) }?.takeIf { me.id in it.hosts }
        val e = Event(st.objectId()).apply { organizer = me.id; covers = listOf("/static/event-cover.png"); from?.let { copyOf(it) }; fill(c.form) }
        st.events[e.id] = e
        done("Event published") }

    s.route("GET", "/app/events/{id}/edit") { c -> val e = c.store.event(c.p("id"))
        if (c.webUser().id !in e.hosts) throw ApiError(403, "not_a_host", "Only the hosts can edit this event")
        page("Edit event", form(c, e.fields(), "Save")) }
    s.route("POST", "/app/events/{id}/edit") { c -> val e = c.store.event(c.p("id"))
        if (c.webUser().id !in e.hosts) throw ApiError(403, "not_a_host", "Only the hosts can edit this event")
        e.fill(c.form)
        done("Event updated") }

    // A travel's join survey: the answers are kept and the join is priced as the app's own join; the page ends on the done
    // address with the outcome the app hands back: "joined" when nothing is left to pay, else "can-join" and the transaction
    // that the app's checkout pays.
    s.route("GET", "/app/travels/{id}/join/survey") { c -> val e = c.store.event(c.p("id"))
        c.store.quote(e, c.webUser(), c.q("coupon"), emptyList())
        page("Join ${e.title}", "<form method=\"post\"><input type=\"hidden\" name=\"auth\" value=\"${esc(c.q("auth"))}\">" +
            "<input type=\"hidden\" name=\"coupon\" value=\"${esc(c.q("coupon"))}\">" +
            e.questions.joinToString("") { q -> q as Map<String, Any?>; "<label>${esc(q["text"])} <select name=\"${esc(q["id"])}\">" +
                (q["answers"] as List<Map<String, Any?>>).joinToString("") { "<option value=\"${esc(it["id"])}\">${esc(it["label"])}</option>" } +
                "</select></label><br>" } +
            "<button id=\"submit\">Continue</button></form>") }
    s.route("POST", "/app/travels/{id}/join/survey") { c -> val st = c.store; val e = st.event(c.p("id")); val me = c.webUser()
        if (st.policies.any { it["key"] == "tos-guest" && me.policies[it["key"]] != it["version"] })
            throw ApiError(403, "user_must_accept_at_least_one_policy", "Accept the terms of service first")
        val answers = e.questions.associate { q -> q as Map<String, Any?>
            val answer = c.form[q["id"]]?.takeIf { a -> (q["answers"] as List<Map<String, Any?>>).any { it["id"] == a } }
            q["id"] as String to (answer ?: throw ApiError(400, "missing_answer", "Answer: ${q["text"]}")) }
        val t = st.quote(e, me, c.form["coupon"]?.ifBlank { null }, emptyList())
        e.surveyAnswers[me.id] = answers; st.txns[t.token] = t
        if (t.total == 0) { st.commit(t); RawReply(303, "", location = "/app/done?transactionStatus=joined") }
        else RawReply(303, "", location = "/app/done?transactionStatus=can-join&transactionToken=${t.token}") }

    // Paid credits go to the bank account the form names (the payout IBAN by default); bonus credits stay.
    s.route("GET", "/app/credits/transfer") { c -> val me = c.webUser()
        page("Transfer credits", form(c, listOf("amount" to "%.2f".format(Locale.ROOT, me.paid / 100), "iban" to me.payout?.get("iban")), "Transfer")) }
    s.route("POST", "/app/credits/transfer") { c -> val me = c.webUser()
        val cents = c.form["amount"]?.toDoubleOrNull()?.let { Math.round(it * 100).toDouble() }
        if (cents == null || cents <= 0 || cents > me.paid) throw ApiError(400, "invalid_amount", "Transfer up to %.2f €".format(Locale.ROOT, me.paid / 100))
        val iban = c.form["iban"].orEmpty().replace(" ", "").ifBlank { throw ApiError(400, "missing_iban", "Give the IBAN of your bank account") }
        c.store.credit(me, "transfer", "Transfer to the account ending ${iban.takeLast(4)}", -cents, bonus = false)
        done("Transfer requested") }

    s.route("GET", "/app/done") { c -> page(c.q("message") ?: "Saved", "") }

    // The reset link of the reset mail: its token is the code issued to its e-mail; the form sets a new password.
    s.route("GET", "/auth/password/reset") { c ->
        page("New password", "<form method=\"post\"><input type=\"hidden\" name=\"email\" value=\"${esc(c.q("email"))}\">" +
            "<input type=\"hidden\" name=\"token\" value=\"${esc(c.q("token"))}\"><label>password <input type=\"password\" name=\"password\"></label>" +
            "<button id=\"submit\">Save</button></form>") }
    s.route("POST", "/auth/password/reset") { c -> val f = c.form
        val u = c.store.byEmail(f["email"].orEmpty()) ?: throw ApiError(404, "user_not_found", "No account with this e-mail")
        val pw = f["password"].orEmpty()
        if (pw.length < 8) throw ApiError(400, "weak_password", "The password needs at least 8 characters")
        c.store.checkCode(u.email!!, f["token"].orEmpty())
        u.password = pw
        done("Password changed") }
}
