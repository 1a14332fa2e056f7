// In-memory state of the backend stand-in, loaded from its data file, and the JSON views the app's models read.
package com.obvonor.stubserver

import org.w3c.dom.Element
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.*

class User(val id: String, var email: String?) {
    var password: String? = null; var verified = true; var scrapedEmail: String? = null
    var name: String? = null; var surname: String? = null
    var gender: String? = null; var birthdate: Instant? = null
    var phone: String? = null; var avatar = ""; var description: String? = null
    var languages = mutableListOf<String>()
    var city: String? = null; var province: String? = null; var country: String? = null
    var lat: Double? = null; var lng: Double? = null
    val status = mutableMapOf("superhost" to false, "host" to false, "ambassador" to false, "top_customer" to false)
    val preferences = mutableMapOf<String, Any?>("suggestion" to "everyone")   // the app's privacy screen needs a suggestion choice
    val providers = mutableListOf<String>()
    var chatId = "chat-$id"
    var bonus = 0.0; var paid = 0.0
    val creditLog = mutableListOf<Map<String, Any?>>()
    var billing: Map<String, Any?>? = null
    var mangoBilling: Map<String, Any?>? = null
    var payout: Map<String, Any?>? = null
    var kyc = "none"
    var seenHostState: String? = null   // the host state the app was last told of
    val gallery = mutableListOf<Map<String, Any?>>()
    val followed = linkedMapOf<String, String>()   // user id -> why
    val blocked = mutableSetOf<String>()
    val notifications = mutableListOf<MutableMap<String, Any?>>()
    val positions = mutableListOf<Map<String, Any?>>()
    val policies = mutableMapOf<String, String>()  // accepted policy key -> version
    var suggestedSeen = false
    var freshchatId: String? = null
    var referredBy: String? = null
    val createdAt: Instant = Instant.now()
    val cards = mutableListOf<MutableMap<String, Any?>>()
    var preferredCard: String? = null
    val displayName get() = listOfNotNull(name, surname?.take(1)?.plus(".")).joinToString(" ").ifBlank { email ?: id }
    val isHost get() = status["host"] == true
}

class Guest(val id: String, val firstName: String, val lastName: String, val gender: String, val expires: Instant) {
    var status = "pending"; var acceptedBy: String? = null; var showed = "undefined"
}

class Participant(val userId: String, val txnId: String) {
    val friends = mutableListOf<Guest>()
    var self = true; var showed = "undefined"
    val seats get() = (if (self) 1 else 0) + friends.count { it.status == "pending" || it.status == "accepted" }
}

class Event(val id: String) {
    var line = "offline"; var kind = "event"; var title = ""; var description = ""
    var organizer = ""; val cohosts = mutableListOf<String>(); var crew: String? = null
    var start: Instant = Instant.now(); var end: Instant = Instant.now()
    var price = 0; var service = 0; var currency = "EUR"
    var seats = 10; var maleSeats: Int? = null; var femaleSeats: Int? = null
    var ageMin = 18; var ageMax = 99
    var zone = ""; var city = ""; var address = ""; var lat = 0.0; var lng = 0.0; var timezone = "Europe/Rome"
    var onlineUrl: String? = null; var onlinePassword: String? = null
    var covers = listOf<String>(); var categories = listOf<Int>(); var perks = listOf<String>()
    var coupons = listOf<Map<String, Any?>>(); var questions = listOf<Any?>()
    val surveyAnswers = mutableMapOf<String, Map<String, String>>()   // join survey answers by user: question id -> answer id
    var refundHours = 48
    var checkout = "mangopay"   // or "web": the organiser takes payments on the web checkout page
    val followers = linkedSetOf<String>()
    val participants = mutableListOf<Participant>()
    var canceled = false; var cancelReason: String? = null
    val cohostRequests = mutableMapOf<String, Map<String, Any?>>()
    val demands = linkedSetOf<String>()
    var onDemand = false   // sold out, the host takes requests instead
    val chats = linkedSetOf<String>()
    val hosts get() = listOf(organizer) + cohosts
    fun participant(userId: String) = participants.firstOrNull { it.userId == userId }
    val sold get() = participants.sumOf { it.seats }
    val available get() = max(0, seats - sold)
}

class Txn(val token: String, val userId: String, val eventId: String, val friends: List<Map<String, Any?>>, val coupon: String?,
          val tickets: Int, val ticketsCost: Int, val service: Int, val discount: Int, val bonus: Int, val voucher: Int) {
    val total get() = max(0, ticketsCost + service - discount - bonus - voucher)
    val id = "tx-" + UUID.randomUUID().toString().take(8)
    var status = "CREATED"   // CREATED, PENDING_3DS, SUCCEEDED, FAILED, CONFIRMED
    var method: String? = null; var cardId: String? = null; var redirectUrl: String? = null
    var firstPurchase = false
}

class Review(val eventId: String, val userId: String, val rating: Double, val text: String?, val date: Instant,
             val answers: List<Map<String, Any?>> = emptyList())

class Crew(val id: String) {
    var title = ""; var description = ""; var image = ""; var ageMin = 18; var ageMax = 99
    var interests = listOf<String>(); var owner = ""
    val admins = linkedSetOf<String>(); val members = linkedSetOf<String>()
    val banned = linkedSetOf<String>(); val muted = linkedSetOf<String>()
    var city = ""; var province = ""; var country = ""; var status = "active"
    /** The app opens a crew's chat from the chat list with the channel url as the crew id: they are one. */
    val channelUrl get() = id
}

@Suppress("UNCHECKED_CAST")
class Store(data: Map<*, *>) {
    var baseUrl = ""
    /** "maintenance": the API answers 503; "outdated": it refuses this app's version (403 outdated_app_version). */
    var serverMode: String? = null
    val users = linkedMapOf<String, User>()
    val events = linkedMapOf<String, Event>()
    val crews = linkedMapOf<String, Crew>()
    val oneToOne = linkedMapOf<String, List<String>>()   // one-to-one chat url -> its two user ids
    val tokens = mutableMapOf<String, String>()          // access token -> user id
    val codes = mutableMapOf<String, Pair<String, Instant>>()  // e-mail or phone -> issued code, expiry
    val pendingPhones = mutableMapOf<String, String>()   // user id -> phone waiting for its code
    val txns = linkedMapOf<String, Txn>()                // by token
    val cardRegistrations = mutableMapOf<String, MutableMap<String, Any?>>()
    val reviews = mutableListOf<Review>()
    val skippedReviews = mutableSetOf<Pair<String, String>>()
    val crmTickets = mutableListOf<Map<String, Any?>>()
    val reports = mutableListOf<Map<String, Any?>>()
    val applications = mutableListOf<Map<String, Any?>>()
    val surveyAnswers = mutableMapOf<String, Any?>()
    val positionsLog = mutableListOf<Map<String, Any?>>()
    val social = mutableMapOf<String, String>()          // provider:token -> user id
    val media = mutableMapOf<String, ByteArray>()        // uploaded images, served at /media/{id}
    val campaigns = mutableListOf<Map<String, Any?>>()
    val giftCards = (data["giftCards"] as List<Map<String, Any?>>).associateBy { it["code"] as String }.toMutableMap()
    val categories = data["categories"] as List<Map<String, Any?>>
    val crewCategories = data["crewCategories"] as List<Map<String, Any?>>
    val tips = (data["tips"] as List<Map<String, Any?>>).associateBy { it["id"] as String }
    val hostBonuses = data["hostBonuses"] as List<Map<String, Any?>>
    val survey = data["survey"] as Map<String, Any?>
    val policies = data["policies"] as List<Map<String, Any?>>
    val places = data["places"] as List<Map<String, Any?>>
    val reviewQuestions = data["reviewQuestions"] as List<Any?>
    val threeDsThreshold = (data["threeDsThreshold"] as Double).toInt()
    val defaultLocation = data["defaultLocation"] as Map<String, Any?>
    private var seq = 1000

    fun newId(prefix: String) = "$prefix${++seq}"
    /** A new user, event or notification id as the app reads them: 24 lowercase hex characters. */
    fun objectId() = "%08x%016x".format(Instant.now().epochSecond, ++seq)
    fun code(): String = (100000 + (Math.random() * 899999).toInt()).toString()

    init {
        (data["users"] as List<Map<String, Any?>>).forEach { m ->
            val u = User(m["id"] as String, m["email"] as String?)
            u.password = m["password"] as String?; u.name = m["name"] as String?; u.surname = m["surname"] as String?
            u.gender = m["gender"] as String?; u.birthdate = (m["birthdate"] as String?)?.let { Instant.parse(it) }
            u.avatar = m["avatar"] as String? ?: ""; u.description = m["description"] as String?
            u.languages = (m["languages"] as List<String>? ?: listOf("IT")).toMutableList()
            u.city = m["city"] as String?; u.province = m["province"] as String?; u.country = m["country"] as String?
            u.lat = m["lat"] as Double?; u.lng = m["lng"] as Double?
            (m["status"] as List<String>? ?: emptyList()).forEach { u.status[it] = true }
            u.bonus = m["bonus"] as Double? ?: 0.0; u.paid = m["paid"] as Double? ?: 0.0
            u.preferences["policies"] = mapOf("profiling" to true, "marketing" to true)
            u.suggestedSeen = true; u.providers += "email"
            policies.forEach { p -> u.policies[p["key"] as String] = p["version"] as String }
            users[u.id] = u
        }
        (data["follows"] as List<List<String>>).forEach { (a, b) -> users[a]!!.followed[b] = "community" }
        (data["crews"] as List<Map<String, Any?>>).forEach { m ->
            val c = Crew(m["id"] as String)
            c.title = m["title"] as String; c.description = m["description"] as String; c.image = m["image"] as String
            c.interests = m["interests"] as List<String>; c.owner = m["owner"] as String
            c.admins += c.owner; c.members += c.owner; c.members += m["members"] as List<String>
            c.city = m["city"] as String; c.province = m["province"] as String; c.country = m["country"] as String
            crews[c.id] = c
        }
        val now = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(18, ChronoUnit.HOURS)   // seeded events start at 18:00 UTC
        (data["events"] as List<Map<String, Any?>>).forEach { m ->
            val e = Event(m["id"] as String)
            e.kind = m["kind"] as String? ?: "event"; e.line = m["line"] as String? ?: "offline"
            e.title = m["title"] as String; e.description = m["description"] as String
            e.organizer = m["organizer"] as String; e.cohosts += m["cohosts"] as List<String>? ?: emptyList()
            e.crew = m["crew"] as String?
            e.start = now.plus(((m["inDays"] as Double) * 24).toLong(), ChronoUnit.HOURS)
            e.end = e.start.plus((m["hours"] as Double).toLong(), ChronoUnit.HOURS)
            e.price = (m["price"] as Double).toInt(); e.service = (m["service"] as Double? ?: 0.0).toInt()
            e.seats = (m["seats"] as Double).toInt()
            e.maleSeats = (m["maleSeats"] as Double?)?.toInt(); e.femaleSeats = (m["femaleSeats"] as Double?)?.toInt()
            e.ageMin = (m["ageMin"] as Double? ?: 18.0).toInt(); e.ageMax = (m["ageMax"] as Double? ?: 99.0).toInt()
            e.zone = m["zone"] as String? ?: ""; e.city = m["city"] as String? ?: ""; e.address = m["address"] as String? ?: ""
            e.lat = m["lat"] as Double? ?: 0.0; e.lng = m["lng"] as Double? ?: 0.0; e.onlineUrl = m["onlineUrl"] as String?; e.onlinePassword = m["onlinePassword"] as String?
            e.covers = m["covers"] as List<String>; e.categories = (m["categories"] as List<Double>).map { it.toInt() }
            e.perks = m["perks"] as List<String>? ?: emptyList(); e.coupons = m["coupons"] as List<Map<String, Any?>>? ?: emptyList()
            e.questions = m["questions"] as List<Any?>? ?: emptyList(); e.checkout = m["checkout"] as String? ?: "mangopay"
            (m["participants"] as List<String>? ?: emptyList()).forEach { e.participants += Participant(it, "seed") }
            (m["followers"] as List<String>? ?: emptyList()).forEach { e.followers += it }
            events[e.id] = e
        }
        (data["reviews"] as List<Map<String, Any?>>).forEach {
            reviews += Review(it["event"] as String, it["user"] as String, it["rating"] as Double, it["text"] as String?, now.minus(3, ChronoUnit.DAYS))
        }
    }

    // ---- queries ----
    fun user(id: String) = users[id]?.takeIf { it.email != null || it.providers.isNotEmpty() } ?: throw ApiError(404, "user_not_found", "User not found")
    fun event(id: String) = events[id] ?: throw ApiError(404, "event_not_found", "Event not found")
    fun crew(id: String) = crews[id] ?: throw ApiError(404, "crew_not_found", "Crew not found")
    fun byEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
    fun followers(u: User) = users.values.filter { u.id in it.followed }
    fun matches(u: User) = users.values.filter { u.id in it.followed && it.id in u.followed }
    fun joined(u: User) = events.values.filter { e -> e.participants.any { it.userId == u.id } }
    fun organized(u: User) = events.values.filter { u.id in it.hosts }
    fun peopleMet(u: User) = joined(u).filter { it.end < Instant.now() }
        .flatMap { e -> e.participants.map { it.userId } + e.hosts }.distinct().filter { it != u.id }.mapNotNull { users[it] }
    fun hostReviews(hostId: String) = reviews.filter { r -> events[r.eventId]?.hosts?.contains(hostId) == true }
    fun pendingReviews(u: User) = joined(u).filter { e -> e.end < Instant.now() && !e.canceled &&
        reviews.none { it.eventId == e.id && it.userId == u.id } && (e.id to u.id) !in skippedReviews }

    fun notify(u: User, title: String, text: String, target: String?) {
        u.notifications.add(0, mutableMapOf("id" to objectId(), "icon" to "$baseUrl/static/icon.png", "image" to "$baseUrl/static/notification.png",
            "date" to date(Instant.now()), "read" to false, "target" to target, "text" to text,
            "title" to mapOf("text" to title, "color" to "#222222"), "size" to "small"))
    }

    fun credit(u: User, type: String, text: String, amount: Double, bonus: Boolean) {
        if (bonus) u.bonus += amount else u.paid += amount
        u.creditLog.add(0, mapOf("type" to type, "description" to text, "amount" to amount, "date" to date(Instant.now()), "currency" to "EUR"))
    }

    /** Keeps an uploaded Base64 image and gives the URL this server serves it at. */
    fun storeImage(b64: String): String {
        val id = newId("img")
        media[id] = java.util.Base64.getMimeDecoder().decode(b64.substringAfter("base64,"))
        return "$baseUrl/media/$id"
    }

    fun issueToken(u: User) = UUID.randomUUID().toString().also { tokens[it] = u.id }

    // ---- JSON views ----
    fun date(i: Instant?): String? = i?.let { FMT.format(it) }

    fun statusJson(u: User) = u.status.toMap()

    fun locationJson(u: User) = mapOf("city" to u.city, "province" to u.province, "country" to u.country, "state" to u.province,
        "coordinates" to u.lat?.let { mapOf("latitude" to it, "longitude" to u.lng) })

    fun userJson(u: User): Map<String, Any?> = mapOf("id" to u.id, "avatar" to u.avatar, "email" to u.email, "name" to u.name,
        "surname" to u.surname, "suggested_already_seen" to u.suggestedSeen, "status" to statusJson(u), "gender" to u.gender,
        "phone" to u.phone, "birthdate" to date(u.birthdate), "providers" to u.providers, "languages" to u.languages,
        "location" to locationJson(u), "chat_id" to u.chatId, "preferences" to u.preferences, "freshchat_id" to u.freshchatId,
        "freshchat_data" to mapOf("top_host" to (u.status["superhost"] == true), "new_host" to false), "currency" to "EUR",
        "kyc_status" to u.kyc)

    fun kpis(u: User) = mapOf("followed" to u.followed.size, "followers" to followers(u).size, "events" to joined(u).size,
        "matches" to matches(u).size, "pending_reviews" to pendingReviews(u).size)

    fun profileJson(u: User) = userJson(u) + mapOf("code" to u.id.uppercase(), "description" to u.description,
        "credits" to mapOf("bonus" to u.bonus, "paid" to u.paid), "rating" to (if (u.isHost) rating(hostReviews(u.id)) else null),
        "kpis" to kpis(u), "created_at" to date(u.createdAt), "payout" to u.payout, "billing" to u.billing, "gallery" to u.gallery)

    fun rating(rs: List<Review>) = mapOf("average" to (if (rs.isEmpty()) null else rs.map { it.rating }.average()),
        "distribution" to (1..5).associate { n -> n.toString() to rs.count { it.rating.roundToInt() == n } },
        "stats" to listOf(mapOf("count" to rs.size, "label" to "reviews")))

    // As the app reads them: follower = the viewer follows u, followed = u follows the viewer.
    fun attributes(u: User, viewer: User?) = viewer?.let { v -> mapOf("follower" to (u.id in v.followed), "followed" to (v.id in u.followed),
        "match" to (v.id in u.followed && u.id in v.followed), "followed_reason" to v.followed[u.id], "blocked" to (u.id in v.blocked)) }

    fun base(u: User, viewer: User?) = mapOf("id" to u.id, "avatar" to u.avatar, "display_name" to u.displayName,
        "status" to statusJson(u), "attributes" to attributes(u, viewer))

    fun comehomer(u: User, viewer: User?) = mapOf("id" to u.id, "avatar" to u.avatar, "display_name" to u.displayName,
        "status" to statusJson(u), "description" to (u.description ?: ""), "languages" to u.languages,
        "location" to mapOf("city" to u.city, "country" to u.country, "coordinates" to u.lat?.let { mapOf("latitude" to it, "longitude" to u.lng) }),
        "kpis" to mapOf("followers" to followers(u).size, "events" to (joined(u) + organized(u)).size, "people" to peopleMet(u).size),
        "attributes" to (attributes(u, viewer) ?: mapOf("follower" to false, "match" to false)),
        "rating" to (if (u.isHost) rating(hostReviews(u.id)) else null), "created_at" to date(u.createdAt), "chat_id" to u.chatId)

    fun organizerJson(u: User, viewer: User?) = mapOf("id" to u.id, "display_name" to u.displayName, "avatar" to u.avatar,
        "description" to (u.description ?: ""), "rating" to rating(hostReviews(u.id)), "location" to mapOf("city" to u.city),
        "following" to (viewer?.followed?.containsKey(u.id) == true), "status" to statusJson(u))

    fun tag(id: String, label: String) = mapOf("id" to id, "label" to label)
    fun lineTag(e: Event) = if (e.kind == "travel") tag("trip", "Travel") else tag(e.line, if (e.line == "online") "Online" else "In person")

    fun experience(e: Event) = mapOf("id" to e.id, "line" to e.line, "title" to e.title,
        "dates" to mapOf("start" to date(e.start), "end" to date(e.end)), "covers" to e.covers,
        "location" to mapOf("timezone" to e.timezone, "zone" to e.zone))

    fun guestJson(e: Event, p: Participant, g: Guest): Map<String, Any?> {
        val acc = g.acceptedBy?.let { users[it] }
        return if (acc != null) mapOf("type" to "registered", "user" to base(acc, null),
            "invitation" to mapOf("cancelled_not_refunded" to false, "tickets" to 1, "invited_by" to p.userId), "showed_state" to g.showed,
            "showed_up" to (g.showed == "showed"), "cancelled_not_refunded" to false)
        else mapOf("type" to "anonymous", "guest" to mapOf("display_name" to "${g.firstName} ${g.lastName.take(1)}.", "gender" to g.gender),
            "invitation" to mapOf("id" to g.id, "invited_by" to p.userId, "cancelled_not_refunded" to false), "showed_state" to g.showed)
    }

    fun participantsJson(e: Event, viewer: User?): List<Map<String, Any?>> = e.participants.flatMap { p ->
        val self = if (p.self) listOf(mapOf("type" to "registered", "user" to base(users.getValue(p.userId), viewer),
            "invitation" to mapOf("cancelled_not_refunded" to false, "tickets" to p.seats), "showed_state" to p.showed,
            "showed_up" to (p.showed == "showed"), "cancelled_not_refunded" to false)) else emptyList()
        self + p.friends.filter { it.status == "pending" || it.status == "accepted" }.map { guestJson(e, p, it) }
    }

    fun genderSold(e: Event, gender: String) = e.participants.sumOf { p ->
        (if (p.self && users[p.userId]?.gender == gender) 1 else 0) +
            p.friends.count { it.gender == gender && (it.status == "pending" || it.status == "accepted") }
    }

    fun queue(e: Event, cap: Int?, gender: String) = cap?.let { mapOf("available" to max(0, it - genderSold(e, gender)), "total" to it, "sold" to genderSold(e, gender)) }

    fun invitationTickets(e: Event, viewer: User?) = e.participant(viewer?.id ?: "")?.friends?.map { g ->
        mapOf("id" to g.id, "display_name" to "${g.firstName} ${g.lastName}", "isComehomer" to (g.acceptedBy != null),
            "expiration_date" to date(g.expires), "status" to g.status, "link" to "$baseUrl/events/${e.id}/invitations/${g.id}")
    } ?: emptyList()

    /** Whether [u] holds a seat: one they bought, or a gifted ticket they accepted. */
    fun holdsTicket(e: Event, u: User?) = u != null && (e.participant(u.id) != null ||
        e.participants.any { p -> p.friends.any { it.acceptedBy == u.id && it.status == "accepted" } })

    /** Tickets one purchase may take: a travel joined through its survey seats the buyer alone. */
    fun maxTickets(e: Event) = if (e.questions.isNotEmpty()) 1 else min(5, max(1, e.available))

    fun actionState(e: Event, v: User?): String = when {
        v != null && v.id in e.hosts -> "manage"
        v != null && v.id in e.cohostRequests -> "co_host_request"
        holdsTicket(e, v) -> if (e.line == "offline") "navigate" else "share"
        e.canceled || e.start < Instant.now() -> "follow"
        e.available == 0 -> "follow"
        e.price == 0 -> "join"
        else -> "buy"
    }

    fun eventJson(e: Event, v: User?): Map<String, Any?> {
        val org = users.getValue(e.organizer)
        val bought = holdsTicket(e, v)
        val parts = participantsJson(e, v)
        val friends = e.participants.mapNotNull { users[it.userId] }.filter { v != null && it.id in v.followed }
        val hostRating = rating(e.hosts.flatMap { hostReviews(it) })
        // Ticket holders and hosts see the room's password, the address and the contact (`details`, whose last word
        // the app dials: the organiser's phone).
        val insider = bought || v?.id in e.hosts
        val location = if (e.line == "online") mapOf("timezone" to e.timezone, "url" to (if (bought) e.onlineUrl else null), "password" to (if (insider) e.onlinePassword else null),
            "provider" to mapOf("name" to "Meet", "logo" to "$baseUrl/static/meet.png", "guide" to "$baseUrl/static/guide"))
        else mapOf("timezone" to e.timezone, "zone" to e.zone, "coordinates" to mapOf("latitude" to e.lat, "longitude" to e.lng),
            "address" to (if (insider) e.address else null), "details" to (if (insider) org.phone else null))
        val pricing = mapOf("initial" to e.price, "current" to e.price, "variable" to false, "currency" to e.currency)
        // Only travels are laid out from components: the app's newer detail screen opens on the
        // travel header and the anchors, and events keep the classic screen.
        val days = ChronoUnit.DAYS.between(e.start, e.end).coerceAtLeast(1)
        val components = if (e.kind != "travel") null else listOf(
            mapOf("type" to "heading-trips", "item" to mapOf("title" to e.title,
                "duration" to "$days days", "cover" to e.covers.first(), "badges" to emptyList<Any>())),
            mapOf("type" to "anchors", "item" to mapOf("items" to listOf(mapOf("label" to "Trip", "target" to "description"),
                mapOf("label" to "Itinerary", "target" to "itinerary"), mapOf("label" to "Hosts", "target" to "organizers")))),
            mapOf("type" to "description", "item" to mapOf("title" to e.title, "text" to e.description, "seats" to "${e.available}/${e.seats}",
                "ages" to mapOf("min" to e.ageMin, "max" to e.ageMax, "range" to "flexible"), "tags" to e.categories.map { catTag(it) })),
            mapOf("type" to "seats", "item" to mapOf("blocks" to listOf(mapOf("label" to "Available", "value" to "${e.available}"),
                mapOf("label" to "Sold", "value" to "${e.sold}")))),
            mapOf("type" to "pricing-options", "item" to mapOf("title" to "Price", "total" to pricing, "options" to emptyList<Any>())),
            mapOf("type" to "organizers", "item" to mapOf("title" to "Hosts", "subtitle" to org.displayName,
                "organizers" to e.hosts.map { organizerJson(users.getValue(it), v) })),
            mapOf("type" to "itinerary", "item" to mapOf("title" to "Itinerary", "items" to (1..days).map { d ->
                mapOf("title" to "Day $d", "subtitle" to e.city, "description" to e.description, "cover" to e.covers.first(), "images" to e.covers) })),
            mapOf("type" to "whats-included", "item" to mapOf("items" to e.perks.map { mapOf("label" to it, "icon" to null) })),
            mapOf("type" to "whats-not-included", "item" to mapOf("items" to listOf(mapOf("label" to "Travel to ${e.city}", "icon" to null)))),
            mapOf("type" to "participants", "item" to mapOf("title" to "Participants", "subtitle" to "${e.sold}", "items" to parts)))
        return mapOf("id" to e.id, "status" to (if (e.canceled) 1 else 0), "currency" to e.currency, "covers" to e.covers,
            "description" to e.description, "title" to e.title, "followers" to e.followers.size, "line" to (if (e.kind == "travel") "trip" else e.line), "line_tag" to lineTag(e),
            "dates" to mapOf("start" to date(e.start), "end" to date(e.end), "location" to date(e.start.minus(1, ChronoUnit.DAYS)),
                "tickets" to date(e.start), "tickets_start" to date(e.start.minus(60, ChronoUnit.DAYS))),
            "organizer" to organizerJson(org, v), "organizers" to e.hosts.map { organizerJson(users.getValue(it), v) },
            "ages" to mapOf("min" to e.ageMin, "max" to e.ageMax, "range" to "flexible"), "languages" to listOf("IT", "EN"),
            "location" to location, "participant_friends" to mapOf("counter" to friends.size, "preview" to friends.map { base(it, v) }),
            "participants" to mapOf("counter" to e.sold, "preview" to parts.take(5)), "perks" to e.perks,
            "rating" to mapOf("average" to hostRating["average"], "reviews" to reviewsJson(e.hosts.flatMap { hostReviews(it) })),
            "tickets" to mapOf("total" to e.seats, "reserved" to 0, "available" to e.available, "sold" to e.sold,
                "queues" to if (e.maleSeats != null && e.femaleSeats != null) mapOf("male" to queue(e, e.maleSeats, "male"), "female" to queue(e, e.femaleSeats, "female")) else null),
            "prices" to mapOf("latebid" to e.price),
            "attributes" to mapOf("activation" to true, "bought" to bought, "following" to (v?.id in e.followers), "new" to false,
                "running_out" to (e.available in 1..3), "soldout" to (e.available == 0), "canceled" to e.canceled, "last_seat" to (e.available == 1),
                "suggested" to false, "confirmed" to (e.sold > 0), "on_demand" to e.onDemand),
            "refund" to mapOf("hint" to "Refund up to ${e.refundHours}h before", "text" to "Tickets are refunded in credits up to ${e.refundHours} hours before the start."),
            "crew_details" to e.crew?.let { crews[it] }?.let { mapOf("crew" to crewBase(it, v), "joined" to (v?.id in it.members)) }, "main_chat_channel_url" to (if (bought || v?.id in e.hosts) ChatChannels.eventMainChatUrl(e) else null),
            "co_host_request" to v?.let { e.cohostRequests[it.id] },
            "invitation_tickets" to invitationTickets(e, v), "can_be_bought_for_friends" to true, "prospect_management" to true,
            "max_purchasable_tickets" to maxTickets(e), "components" to components, "action_state" to actionState(e, v))
    }

    fun reviewsJson(rs: List<Review>) = rs.map { r -> val u = users.getValue(r.userId); val e = events.getValue(r.eventId)
        mapOf("user" to mapOf("id" to u.id, "display_name" to u.displayName, "avatar" to u.avatar), "date" to date(r.date),
            "event" to eventRef(e), "text" to r.text, "rating" to r.rating) }

    /** The small event reference embedded in reviews and profile sections. */
    fun eventRef(e: Event) = mapOf("id" to e.id, "title" to e.title, "cover" to e.covers.firstOrNull(), "date" to date(e.start))

    fun catTag(id: Int) = categories.first { (it["id"] as Double).toInt() == id }.let { tag(id.toString(), it["label"] as String) }

    fun card(e: Event, v: User?, offset: String) = mapOf("type" to "event-card", "order_id" to e.id, "next_page_offset" to offset,
        "descriptor" to mapOf("id" to e.id, "line" to lineTag(e), "title" to e.title, "subtitle" to e.city, "caption" to (FMT.format(e.start).take(10)),
            "cover" to mapOf("url" to e.covers.first()), "organizers" to mapOf("label" to users.getValue(e.organizer).displayName,
                "avatars" to e.hosts.map { users.getValue(it).avatar }), "rating" to (rating(hostReviews(e.organizer))["average"]),
            "crew" to e.crew?.let { crews[it] }?.let { crewBase(it, v) },
            "followers" to e.followers.size, "following" to (v?.id in e.followers), "like_enabled" to (v != null),
            "badges" to listOfNotNull(if (e.available == 0) mapOf("position" to "left", "title" to "Sold out", "tint" to "red")
                else if (e.available <= 3) mapOf("position" to "left", "title" to "Last seats", "tint" to "yellow") else null)))

    /** The app counts a crew as its admins plus its participants: participants are the members who are not admins. */
    fun crewJson(c: Crew, v: User?) = mapOf("id" to c.id, "title" to c.title, "description" to c.description, "image_url" to c.image,
        "kpis" to mapOf("admins" to c.admins.size, "participants" to c.members.count { it !in c.admins }, "events" to events.values.count { it.crew == c.id }),
        "age_min" to c.ageMin, "age_max" to c.ageMax, "interests" to c.interests, "admins" to c.admins.toList(),
        "owner" to users[c.owner]?.let { mapOf("id" to it.id, "display_name" to it.displayName, "avatar" to it.avatar) },
        "location" to mapOf("city" to c.city, "province" to c.province, "country" to c.country),
        "joined" to (v?.id in c.members), "channel_url" to c.channelUrl, "invite_link" to "$baseUrl/crews/${c.id}", "status" to c.status)

    /** The short crew embedded in event cards and details. */
    fun crewBase(c: Crew, v: User?) = crewJson(c, v).filterKeys { it in setOf("id", "title", "description", "image_url", "kpis", "joined") }

    fun memberJson(c: Crew, u: User) = mapOf("id" to u.id, "display_name" to u.displayName, "avatar" to u.avatar,
        "status" to listOfNotNull(if (u.id in c.muted) "muted" else null, if (u.id in c.banned) "banned" else null,
            if (u.id in c.admins) "admin" else null, if (u.id == c.owner) "owner" else null).ifEmpty { listOf("") })

    /** A ticket of [viewer]'s: their own (no buyer to name) or one [p] gave them. */
    fun ticketJson(e: Event, p: Participant, viewer: User) = mapOf("cancelled_not_refunded" to false,
        "event" to mapOf("id" to e.id, "line" to e.line, "title" to e.title, "status" to (if (e.canceled) 1 else 0), "covers" to e.covers,
            "dates" to mapOf("start" to date(e.start), "end" to date(e.end), "location" to date(e.start.minus(1, ChronoUnit.DAYS))),
            "location" to mapOf("timezone" to e.timezone, "zone" to e.zone, "url" to e.onlineUrl,
                "coordinates" to (if (e.line == "offline") mapOf("latitude" to e.lat, "longitude" to e.lng) else null))),
        "buyer" to (if (p.userId == viewer.id) null else base(users.getValue(p.userId), null)), "invitation_tickets" to invitationTickets(e, users[p.userId]))

    fun tosJson(p: Map<String, Any?>, u: User?) = p + ("accepted" to (u?.policies?.get(p["key"]) == p["version"]))

    companion object {
        val FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
            return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }
        fun <T> page(list: List<T>, page: Int, limit: Int): List<T> = list.drop(max(0, page - 1) * limit).take(limit)

        /** The app's own words, its string resources by name (read from the project's root, as koin.properties is). */
        private val APP_WORDS: Map<String, String> by lazy {
            File("src/main/res/values").listFiles { f -> f.name.startsWith("strings") }.orEmpty().flatMap { f ->
                val strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getElementsByTagName("string")
                (0 until strings.length).map { (strings.item(it) as Element).run { getAttribute("name") to textContent } }
            }.toMap()
        }
        /** A reason the app sends as its string's name, in the app's words; a reason the host wrote stays as it is. */
        fun words(reason: String) = APP_WORDS[reason] ?: reason
    }
}
