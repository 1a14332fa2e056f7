// Backend stand-in: config, showcase and item search, tips, surveys, terms, positions, crews, CRM, host applications, and Google's place/geocode paths.
package com.obvonor.stubserver

import com.sendbird.android.internal.ChatServer
import java.time.Instant
import kotlin.math.max

private val HOST_CITIES = setOf("Milano", "Roma", "Torino")

/** The upcoming events that match the filters of a /v7/items-style query. */
private fun itemsFor(c: Call): List<Event> {
    val cats = c.q("subject")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
    val lines = c.q("line")?.split(",")
    val start = c.q("start")?.let { runCatching { Instant.parse(it) }.getOrNull() }
    val end = c.q("end")?.let { runCatching { Instant.parse(it) }.getOrNull() }
    val term = c.q("term")?.trim()?.takeIf { it.isNotEmpty() }
    val lat = c.q("latitude")?.toDoubleOrNull(); val lng = c.q("longitude")?.toDoubleOrNull()
    val radius = c.q("radius")?.removeSuffix("km")?.toDoubleOrNull() ?: 50.0
    return c.store.events.values.filter { e ->
        !e.canceled && e.end > Instant.now() &&
            (cats == null || e.categories.any { it in cats }) &&
            (lines == null || e.line in lines || (e.kind == "travel" && "trip" in lines)) &&
            (start == null || e.start >= start) && (end == null || e.start <= end) &&
            (c.q("free") != "true" || e.price == 0) &&
            (c.q("crew") == null || e.crew == c.q("crew")) &&
            (c.q("host") == null || c.q("host") in e.hosts) &&
            (term == null || listOf(e.title, e.description, e.city).any { it.contains(term, true) }) &&
            (lat == null || lng == null || e.line == "online" || Store.distanceKm(lat, lng, e.lat, e.lng) <= radius)
    }.sortedWith(compareBy({ it.start }, { it.id }))
}

private fun Store.place(id: String) = places.firstOrNull { it["place_id"] == id }
private fun Store.nearest(lat: Double, lng: Double) = places.filter { it["address"] == null }
    .minBy { Store.distanceKm(lat, lng, it["lat"] as Double, it["lng"] as Double) }

private fun components(p: Map<String, Any?>) = listOfNotNull(
    (p["address"] as String?)?.let { mapOf("long_name" to it, "short_name" to it, "types" to listOf("route")) },
    mapOf("long_name" to p["city"], "short_name" to p["city"], "types" to listOf("locality", "political")),
    mapOf("long_name" to p["province"], "short_name" to p["provinceCode"], "types" to listOf("administrative_area_level_2", "political")),
    mapOf("long_name" to p["country"], "short_name" to p["countryCode"], "types" to listOf("country", "political")),
    (p["postalCode"] as String?)?.let { mapOf("long_name" to it, "short_name" to it, "types" to listOf("postal_code")) })

private fun describe(p: Map<String, Any?>) = listOfNotNull(p["address"], p["city"], p["province"], p["country"]).joinToString(", ")

private fun geocodeItem(p: Map<String, Any?>) = mapOf("place_id" to p["place_id"], "formatted_address" to describe(p),
    "types" to listOf(if (p["address"] != null) "street_address" else "locality"), "address_components" to components(p),
    "geometry" to mapOf("location" to mapOf("lat" to p["lat"], "lng" to p["lng"])))

private fun Crew.adminOnly(u: User) { if (u.id !in admins) throw ApiError(403, "not_a_crew_admin", "Only the crew's admins can do this") }

@Suppress("UNCHECKED_CAST")
fun catalogRoutes(s: BackendServer) {
    // ---- config ----
    s.route("GET", "/v6/config") { c -> val st = c.store; val u = c.userOrNull
        val lines = listOf(mapOf("id" to "offline", "label" to "In person", "line" to listOf("offline")),
            mapOf("id" to "online", "label" to "Online", "line" to listOf("online")), mapOf("id" to "trip", "label" to "Travels", "line" to listOf("offline")))
        val filters = listOf(
            mapOf("type" to "list-multi", "id" to "subject", "order_id" to 1, "labels" to mapOf("default" to "Categories", "reset" to "All"), "subtype" to "chips",
                "values" to st.categories.map { mapOf("id" to (it["id"] as Double).toInt().toString(), "label" to it["label"], "line" to it["line"]) }, "selected" to emptyList<Any>()),
            mapOf("type" to "list-multi", "id" to "line", "order_id" to 2, "labels" to mapOf("default" to "Kind"), "subtype" to "line", "values" to lines, "selected" to emptyList<Any>()),
            mapOf("type" to "list-single", "id" to "when", "order_id" to 3, "labels" to mapOf("default" to "When"), "values" to emptyList<Any>()),
            mapOf("type" to "date", "id" to "date", "order_id" to 3, "labels" to mapOf("default" to "When")),
            mapOf("type" to "quick-action", "id" to "free", "order_id" to 4, "labels" to mapOf("default" to "Free"), "selected" to false),
            mapOf("type" to "proximity", "id" to "radius", "order_id" to 5, "labels" to mapOf("default" to "Distance"), "subtype" to "line",
                "values" to listOf(10, 25, 50, 100).map { mapOf("id" to "$it", "label" to "$it", "line" to emptyList<String>()) }))
        val loc = if (u?.lat != null) mapOf("title" to u.city, "subtitle" to u.country, "latitude" to u.lat, "longitude" to u.lng) else st.defaultLocation
        mapOf("categories" to st.categories.map { it + ("id" to (it["id"] as Double).toInt()) }, "filters" to filters,
            "preselected_values" to emptyList<Any>(), "location" to loc, "policies" to st.policies.map { st.tosJson(it, u) }) }

    // ---- items, showcase, suggestions, tips ----
    s.route("GET", "/v7/items") { c -> val st = c.store
        val offset = c.q("offset")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.EPOCH
        val page = itemsFor(c).filter { it.start > offset }.take(c.qInt("limit", 20))
        val cards = page.map { st.card(it, c.userOrNull, st.date(it.start)!!) }.toMutableList<Any>()
        if (offset == Instant.EPOCH && c.q("disabletips") != "true" && cards.size >= 2) st.tips.values.firstOrNull()?.let {
            cards.add(2, mapOf("type" to "tip", "descriptor" to it - "id", "order_id" to it["id"], "next_page_offset" to st.date(page[1].start))) }
        cards }
    fun suggested(c: Call): Map<String, Any?> { val me = c.userOrNull
        val list = itemsFor(c).filter { e -> me == null || (e.participant(me.id) == null && me.id !in e.hosts) }
        val liked = (me?.preferences?.get("event_subjects") as List<String>?)?.mapNotNull { it.toIntOrNull() } ?: emptyList()
        return mapOf("title" to "Picked for you", "description" to "Events you may like",
            "target" to c.url.queryParameterNames.associateWith { c.q(it) },
            "items" to list.sortedByDescending { e -> e.categories.count { it in liked } }.take(6).map { c.store.card(it, me, c.store.date(it.start)!!) }) }
    s.route("GET", "/v7/suggested-items") { c -> suggested(c) }
    s.route("GET", "/v3/home") { c -> val st = c.store; val me = c.userOrNull
        val travels = itemsFor(c).filter { it.kind == "travel" }
        val hosts = st.users.values.filter { it.isHost }
        val sections = mutableListOf<Map<String, Any?>>()
        if (me != null && st.pendingReviews(me).isNotEmpty()) sections += mapOf("type" to "info", "item" to mapOf("id" to "pending-reviews",
            "title" to "Tell us how ${st.pendingReviews(me).first().title} went", "target" to "/reviews"))
        sections += mapOf("type" to "explore", "item" to mapOf("title" to "Explore", "subtitle" to "By category", "items" to st.categories.map {
            mapOf("id" to (it["id"] as Double).toInt().toString(), "title" to it["label"], "image" to "${c.server.baseUrl}/static/category-${(it["id"] as Double).toInt()}.png",
                "target" to "/events?subject=${(it["id"] as Double).toInt()}", "type" to "explore") }))
        sections += mapOf("type" to "suggested", "item" to suggested(c))
        if (travels.isNotEmpty()) sections += mapOf("type" to "special", "item" to mapOf("items" to travels.map { e ->
            mapOf("title" to e.title, "header_title" to "Travels", "subtitle" to e.city, "backgroundTint" to "blue",
                "item" to mapOf("id" to e.id, "title" to e.title, "image" to e.covers.first(), "target" to "/events/${e.id}", "type" to "suggestion")) }))
        sections += mapOf("type" to "divider")
        sections += mapOf("type" to "comehomers", "item" to mapOf("title" to "Hosts", "subtitle" to "Meet the people behind the events",
            "items" to hosts.map { h -> mapOf("nextEventsCount" to st.organized(h).count { it.start > Instant.now() && !it.canceled },
                "description" to (h.description ?: ""), "rating" to st.rating(st.hostReviews(h.id))["average"], "target" to "/users/${h.id}",
                "people" to st.followers(h).size, "comehomer" to st.base(h, me), "backgroundTint" to "yellow") }))
        if (me != null && me.preferences["event_subjects"] == null) sections += mapOf("type" to "wizard", "item" to mapOf("title" to "What do you like?",
            "cta" to "Choose", "image" to "${c.server.baseUrl}/static/wizard.png", "subtitle" to "Tell us and we'll suggest better events", "target" to "/preferences"))
        sections.mapIndexed { i, m -> m + ("seq" to i) } }
    s.route("GET", "/v4/tips/{id}") { c -> val tip = c.store.tips[c.p("id")] ?: throw ApiError(404, "tip_not_found", "Tip not found")
        val target = tip["targetData"] as Map<String, Any?>?
        val filters = (target?.get("filters") as Map<String, Any?>? ?: emptyMap()) +
            mapOf("latitude" to c.q("latitude"), "longitude" to c.q("longitude"), "radius" to c.q("radius")).filterValues { it != null }
        (tip - "id") + ("targetData" to target?.plus("filters" to filters)) }

    // ---- survey, terms ----
    s.route("GET", "/v2/survey") { c -> if (c.me.preferences["need_survey"] == false) throw ApiError(404, "no_survey", "No survey for you"); c.store.survey }
    s.route("POST", "/v2/survey") { c -> val questions = (c.store.survey["questions"] as List<Map<String, Any?>>).associateBy { it["id"] }
        val answers = c.body["questions"] as List<Map<String, Any?>>? ?: emptyList()
        answers.forEach { a -> val q = questions[a["id"]] ?: throw ApiError(400, "unknown_question", "Unknown question ${a["id"]}")
            val given = a["answer"] as List<String>; val ids = (q["answers"] as List<Map<String, Any?>>).map { it["id"] }
            if (given.any { it !in ids } || (q["type"] == "single" && given.size != 1)) throw ApiError(400, "invalid_answer", "Check your answer to: ${q["text"]}") }
        c.store.surveyAnswers[c.me.id] = answers; c.me.preferences["need_survey"] = false
        mapOf("message" to "Thanks for your answers") }
    s.route("GET", "/v2/users/me/policies") { c -> c.store.policies.map { c.store.tosJson(it, c.me) } }
    s.route("POST", "/v2/users/me/policies") { c -> (c.body["policies"] as List<Map<String, Any?>>).forEach { a ->
        c.store.policies.firstOrNull { it["key"] == a["key"] && it["version"] == a["version"] } ?: throw ApiError(400, "unknown_policy", "Unknown policy ${a["key"]} ${a["version"]}")
        c.me.policies[a["key"] as String] = a["version"] as String }; Unit }

    // ---- positions ----
    s.route("GET", "/v2/positions/label") { c -> val st = c.store
        val p = c.q("place_id")?.let { st.place(it) ?: throw ApiError(404, "place_not_found", "Unknown place") }
            ?: st.nearest(c.q("latitude")?.toDouble() ?: throw ApiError(400, "missing_latitude", "Give a place or coordinates"), c.q("longitude")!!.toDouble())
        mapOf("title" to (p["address"] ?: p["city"]), "subtitle" to listOfNotNull(if (p["address"] != null) p["city"] else null, p["province"], p["country"]).joinToString(", "),
            "location" to mapOf("latitude" to (c.q("latitude")?.toDouble() ?: p["lat"]), "longitude" to (c.q("longitude")?.toDouble() ?: p["lng"]))) }
    s.route("POST", "/v2/positions") { c -> c.store.positionsLog += c.body + ("user" to c.userOrNull?.id); Unit }
    s.route("POST", "/v2/users/me/latest-positions") { c -> val me = c.me
        me.positions.removeIf { it["title"] == c.body["title"] && it["subtitle"] == c.body["subtitle"] }
        me.positions.add(0, c.body); while (me.positions.size > 5) me.positions.removeAt(5); Unit }
    s.route("GET", "/v2/users/me/latest-positions") { c -> c.me.positions }
    s.route("GET", "/v2/positions/suggested-radius") { c -> val lat = c.q("latitude")!!.toDouble(); val lng = c.q("longitude")!!.toDouble()
        val offline = c.store.events.values.filter { !it.canceled && it.line == "offline" && it.end > Instant.now() }
        val radius = listOf(10, 25, 50, 100, 200).firstOrNull { r -> offline.count { Store.distanceKm(lat, lng, it.lat, it.lng) <= r } >= 3 } ?: 200
        mapOf("radius" to if (c.q("unit") == "mi") (radius / 1.609).toInt() else radius) }

    // ---- CRM, host applications ----
    s.route("POST", "/v2/tickets") { c -> if (c.need("type") !in listOf("info", "feedback", "tech-support")) throw ApiError(400, "invalid_type", "Unknown ticket type")
        c.need("subject"); c.need("message"); c.store.crmTickets += c.body + ("user" to c.me.id); Unit }
    s.route("POST", "/v1/chats/{channel}/report") { c -> c.need("message")
        c.store.reports += mapOf("by" to c.me.id, "channel" to c.p("channel"), "message" to c.str("message")); Unit }
    s.route("GET", "/v4/organizers/can-apply") { c -> val me = c.me
        val error = when {
            me.isHost -> mapOf("code" to "already_host", "description" to "You are already a host")
            c.store.applications.any { it["user"] == me.id } -> mapOf("code" to "already_applied", "description" to "Your application is being reviewed")
            c.q("pioneer") != "true" && me.city !in HOST_CITIES -> mapOf("code" to "city_not_available", "description" to "We don't look for hosts in your city yet")
            else -> null
        }
        mapOf("url" to "${c.server.baseUrl}/app/hosts/become-host?auth=${c.token}", "error" to error) }
    s.route("POST", "/v3/organizers/apply") { c -> val me = c.me
        if (me.isHost || c.store.applications.any { it["user"] == me.id }) throw ApiError(400, "already_applied", "You have already applied")
        if ((c.body["business_lines"] as List<*>?).isNullOrEmpty()) throw ApiError(400, "missing_business_lines", "Choose at least one kind of event")
        c.store.applications += c.body + ("user" to me.id); Unit }

    // ---- crews ----
    s.route("GET", "/v2/crews/categories") { c -> c.store.crewCategories }
    s.route("GET", "/v2/crews") { c -> val me = c.me
        val list = c.store.crews.values.filter { if (c.q("owned") == "true") me.id in it.admins else it.status == "active" && me.id !in it.banned }
        Store.page(list, c.qInt("page", 1), c.qInt("limit", 10)).map { c.store.crewJson(it, me) } }
    s.route("POST", "/v2/crews") { c -> val me = c.me; val st = c.store
        if (me.status["crew_creator"] != true && !me.isHost) throw ApiError(403, "not_crew_creator", "Only crew creators can create crews")
        val p = st.place(c.need("place_id")) ?: throw ApiError(400, "unknown_place", "Unknown place")
        val crew = Crew(java.util.UUID.randomUUID().toString()).apply { title = c.need("title"); owner = me.id; admins += me.id; members += me.id
            description = (c.body["descriptions"] as Map<String, String?>).values.firstOrNull { !it.isNullOrBlank() } ?: throw ApiError(400, "missing_description", "Add a description")
            image = st.storeImage(c.need("cover")); ageMin = (c.body["age_min"] as Double).toInt(); ageMax = (c.body["age_max"] as Double).toInt()
            interests = c.body["interests"] as List<String>; city = p["city"] as String; province = p["province"] as String; country = p["country"] as String }
        if (crew.ageMin > crew.ageMax) throw ApiError(400, "invalid_ages", "The minimum age is above the maximum")
        st.crews[crew.id] = crew; st.crewJson(crew, me) }
    s.route("GET", "/v2/crews/{id}") { c -> c.store.crewJson(c.store.crew(c.p("id")), c.userOrNull) }
    s.route("GET", "/v2/crews/{id}/preview") { c -> val cr = c.store.crew(c.p("id"))
        mapOf("id" to cr.id, "title" to cr.title, "description" to cr.description, "image_url" to cr.image) }
    s.route("PUT", "/v2/crews/{id}") { c -> val st = c.store; val cr = st.crew(c.p("id")); cr.adminOnly(c.me); val b = c.body
        b["title"]?.let { cr.title = it as String }; (b["descriptions"] as Map<String, String?>?)?.values?.firstOrNull { !it.isNullOrBlank() }?.let { cr.description = it }
        b["cover"]?.let { cr.image = st.storeImage(it as String) }; b["age_min"]?.let { cr.ageMin = (it as Double).toInt() }
        b["age_max"]?.let { cr.ageMax = (it as Double).toInt() }; b["interests"]?.let { cr.interests = it as List<String> }
        (b["place_id"] as String?)?.let { st.place(it) }?.let { cr.city = it["city"] as String; cr.province = it["province"] as String; cr.country = it["country"] as String }
        st.crewJson(cr, c.me) }
    s.route("PUT", "/v2/crews/{id}/members") { c -> val cr = c.store.crew(c.p("id")); val me = c.me
        if (me.id in cr.banned) throw ApiError(403, "banned", "You can't join this crew")
        if (cr.status != "active") throw ApiError(400, "crew_not_active", "This crew is not active")
        cr.members += me.id; c.store.crewJson(cr, me) }
    s.route("DELETE", "/v2/crews/{id}/members") { c -> val cr = c.store.crew(c.p("id")); val me = c.me
        if (me.id == cr.owner) throw ApiError(400, "owner_cannot_leave", "The owner can't leave the crew")
        if (!cr.members.remove(me.id)) throw ApiError(400, "not_a_member", "You are not a member"); cr.admins -= me.id
        mapOf("message" to "You left ${cr.title}") }
    s.route("PUT", "/v2/crews/{id}/members/{member}") { c -> val cr = c.store.crew(c.p("id")); cr.adminOnly(c.me)
        val u = c.store.user(c.p("member"))
        if (u.id == cr.owner) throw ApiError(403, "owner_protected", "The owner can't be changed")
        fun set(flag: String, into: MutableSet<String>) { (c.body[flag] as Boolean?)?.let { if (it) into += u.id else into -= u.id } }
        set("banned", cr.banned); set("muted", cr.muted); set("admin", cr.admins)
        if (u.id in cr.banned) { cr.members -= u.id; cr.admins -= u.id }
        c.store.memberJson(cr, u) }
    s.route("GET", "/v2/crews/{id}/members/banned") { c -> val cr = c.store.crew(c.p("id")); cr.adminOnly(c.me)
        Store.page(cr.banned.mapNotNull { c.store.users[it] }, c.qInt("page", 1), c.qInt("limit", 10)).map { c.store.memberJson(cr, it) } }
    s.route("GET", "/v2/crews/{id}/members") { c -> val cr = c.store.crew(c.p("id"))
        val list = (if (c.q("admins") == "true") cr.admins else cr.members).mapNotNull { c.store.users[it] }
            .filter { c.q("term").isNullOrBlank() || it.displayName.contains(c.q("term")!!, true) }
        Store.page(list, c.qInt("page", 1), c.qInt("limit", 10)).map { c.store.memberJson(cr, it) } }
    s.route("DELETE", "/v2/crews/{id}/messages/{message}") { c -> val cr = c.store.crew(c.p("id")); cr.adminOnly(c.me)
        if (!ChatServer.removeMessage(cr.channelUrl, c.p("message").toLong())) throw ApiError(404, "message_not_found", "Message not found")
        c.store.reports += mapOf("crew" to cr.id, "deletedMessage" to c.p("message"), "by" to c.me.id); Unit }
    s.route("GET", "/v2/crews/{id}/events") { c -> val cr = c.store.crew(c.p("id"))
        c.store.events.values.filter { it.crew == cr.id && it.id != c.q("exclude") && it.end > Instant.now() && !it.canceled }
            .sortedBy { it.start }.map { c.store.experience(it) } }

    // ---- Google Maps web services (place autocomplete, geocoding) from the server's own list of places ----
    fun google(c: Call, results: String, list: List<Map<String, Any?>>): Map<String, Any?> {
        // Any non-blank key passes here, while Google checks that the key is valid and enabled for
        // the API; a denial here also omits the error_message that Google sends with
        // REQUEST_DENIED.
        if (c.q("key").isNullOrBlank()) return mapOf("status" to "REQUEST_DENIED", results to emptyList<Any>())
        return mapOf("status" to if (list.isEmpty()) "ZERO_RESULTS" else "OK", results to list)
    }
    // Only types=address is told apart here: any other value, or none, returns just the places
    // without a street address, while Google handles its other type filters on their own terms.
    s.route("GET", "/maps/api/place/autocomplete/json") { c -> val input = c.q("input").orEmpty().trim()
        val addresses = c.q("types") == "address"
        // Each prediction here carries formatted_address and address_components, which Google's
        // autocomplete predictions do not include; those give description, place_id, terms, types
        // and structured formatting, and leave the address parts to a details or geocode request.
        google(c, "predictions", c.store.places.filter { (it["address"] != null) == addresses && input.length >= 2 && describe(it).contains(input, true) }
            .map { mapOf("description" to describe(it), "place_id" to it["place_id"], "formatted_address" to describe(it), "address_components" to components(it)) }) }
    s.route("GET", "/maps/api/geocode/json") { c -> val st = c.store
        // A request with neither place_id nor latlng gives ZERO_RESULTS here, where Google answers
        // INVALID_REQUEST; the address parameter is ignored. A latlng lookup returns exactly one
        // result, the nearest place without a street address, while Google returns several results
        // ordered from most to least specific.
        val list = c.q("place_id")?.let { listOfNotNull(st.place(it)) } ?: c.q("latlng")?.split(",")?.let { (a, b) -> listOf(st.nearest(a.trim().toDouble(), b.trim().toDouble())) } ?: emptyList()
        google(c, "results", list.map { geocodeItem(it) }) }

    // Placeholder art for the data file's images: one solid colour per name.
    s.route("GET", "/static/{name}") { c -> val name = c.p("name")
        if (name.endsWith(".html")) RawReply(200, "<html><body>${c.store.policies.firstOrNull { (it["url"] as String).endsWith(name) }?.get("text") ?: name}</body></html>", "text/html")
        else { val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            val rgb = 0x404040 or (name.hashCode() and 0xBFBFBF)
            for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, rgb)
            RawReply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray(), "image/png") } }
}
