// Backend stand-in: sign-up and sign-in, the signed-in user, people and the network.
package com.obvonor.stubserver

import java.time.Instant
import java.time.temporal.ChronoUnit

private const val CODE_MINUTES = 10L
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** Issues a one-time code to an e-mail address or phone number; the stand-in hands it out at /_stub/codes. */
internal fun Store.issueCode(to: String): Map<String, Any?> {
    val expiry = Instant.now().plus(CODE_MINUTES, ChronoUnit.MINUTES)
    codes[to.lowercase()] = code().take(5) to expiry   // the app takes e-mail and phone codes in five boxes
    return mapOf("expiring_date" to date(expiry))
}

internal fun Store.checkCode(to: String, code: String) {
    val (issued, expiry) = codes[to.lowercase()] ?: throw ApiError(400, "code_not_requested", "Ask for a code first")
    if (Instant.now() > expiry) throw ApiError(400, "code_expired", "The code has expired")
    if (issued != code.trim()) throw ApiError(400, "invalid_code", "The code is not correct")
    codes.remove(to.lowercase())
}

@Suppress("UNCHECKED_CAST")
fun accountRoutes(s: BackendServer) {
    // ---- authentication ----
    s.route("GET", "/_stub/codes") { c -> mapOf("code" to c.store.codes[c.q("to")!!.lowercase()]?.first) }
    s.route("GET", "/v2/auth/email/check") { c ->
        val u = c.store.byEmail(c.q("email_address") ?: "") ?: throw ApiError(404, "user_not_found", "No account with this e-mail")
        listOfNotNull(if (u.password != null) "email" else "code") + u.providers.filter { it != "email" }
    }
    s.route("POST", "/v2/auth/email/signup") { c ->
        val email = c.need("email_address").trim(); val pw = c.need("password")
        if (c.store.byEmail(email) != null) throw ApiError(400, "email_already_registered", "This e-mail is already registered")
        if (!EMAIL.matches(email)) throw ApiError(400, "invalid_email", "The e-mail address is not valid")
        if (pw.length < 8) throw ApiError(400, "weak_password", "The password needs at least 8 characters")
        val u = User(c.store.objectId(), email).apply { password = pw; verified = false; providers += "email" }
        (c.body["policies"] as List<Map<String, Any?>>? ?: emptyList()).forEach { u.policies[it["key"] as String] = it["version"] as String }
        c.store.users[u.id] = u
        Unit
    }
    // A new address is the signed-in user's own after a social sign-in that gave no e-mail: the code confirms it for them.
    fun codeOwner(c: Call, email: String) = c.store.byEmail(email) ?: c.userOrNull?.takeIf { it.email == null }
        ?: throw ApiError(404, "user_not_found", "No account with this e-mail")
    s.route("POST", "/v2/auth/code/send") { c ->
        val email = c.need("email_address")
        codeOwner(c, email)
        c.store.issueCode(email)
    }
    s.route("POST", "/v3/auth/code/verify") { c ->
        val email = c.need("email_address"); val u = codeOwner(c, email)
        c.store.checkCode(email, c.need("code"))
        if (u.email == null) { u.email = email; u.scrapedEmail = null }; u.verified = true
        mapOf("user" to c.store.userJson(u), "access_token" to c.store.issueToken(u))
    }
    s.route("POST", "/v2/auth/reset-token/generate") { c ->
        c.store.byEmail(c.need("email_address"))?.let { c.store.issueCode(it.email!!) }
        // Answered with a body: the app shows its confirmation only on a success with a value, not on a bare 204.
        mapOf("message" to "If an account has this e-mail, a link to reset its password is on its way")
    }
    s.route("POST", "/v3/auth/email/signin") { c ->
        val u = c.store.byEmail(c.need("email_address"))
        if (u?.password == null || u.password != c.need("password")) throw ApiError(400, "wrong_credentials", "E-mail or password is not correct")
        if (!u.verified) throw ApiError(403, "email_not_verified", "Confirm your e-mail with the code we sent")
        mapOf("user" to c.store.userJson(u), "access_token" to c.store.issueToken(u))
    }
    s.route("POST", "/v3/auth/social/confirm-email") { c ->
        val me = c.me; val email = me.scrapedEmail ?: me.email ?: throw ApiError(400, "no_email", "The provider gave no e-mail")
        if (c.store.users.values.any { it !== me && it.email.equals(email, true) })
            throw ApiError(403, "user_with_scraped_email_already_exist", "An account with $email already exists")
        me.email = email; me.scrapedEmail = null
        c.store.userJson(me)
    }
    s.route("POST", "/v3/auth/password") { c ->
        val pw = c.need("password")
        if (pw.length < 8) throw ApiError(400, "weak_password", "The password needs at least 8 characters")
        c.me.password = pw; if ("email" !in c.me.providers) c.me.providers += "email"
        c.store.userJson(c.me)
    }
    s.route("POST", "/v3/auth/phone") { c ->
        val phone = c.need("phone_number")
        c.store.checkCode(phone, c.need("code"))
        val u = c.store.users.values.firstOrNull { it.phone == phone } ?: throw ApiError(404, "user_not_found", "No account with this phone number")
        mapOf("access_token" to c.store.issueToken(u))
    }
    s.route("POST", "/v3/auth/{provider}") { c ->
        val provider = c.p("provider")
        if (provider !in listOf("apple", "facebook", "google")) throw ApiError(404, "unknown_provider", "Unknown provider $provider")
        val token = c.need("access_token")
        val key = "$provider:$token"
        val u = c.store.social[key]?.let { c.store.users[it] } ?: User(c.store.objectId(), null).also { u ->
            u.providers += provider
            u.scrapedEmail = token.substringAfter(':').takeIf { it.contains('@') }   // a provider token may carry the account's e-mail
            c.store.users[u.id] = u; c.store.social[key] = u.id
        }
        mapOf("user" to c.store.userJson(u), "access_token" to c.store.issueToken(u), "scraped_email" to u.scrapedEmail)
    }

    // ---- the signed-in user ----
    s.route("GET", "/v3/users/me") { c -> c.store.userJson(c.me) }
    s.route("GET", "/v2/users/me/profile") { c -> c.store.profileJson(c.me) }
    s.route("PATCH", "/v2/users/me") { c -> val me = c.me; val st = c.store; val b = c.body
        b["first_name"]?.let { me.name = it as String }; b["last_name"]?.let { me.surname = it as String }
        b["birthdate"]?.let { me.birthdate = Instant.parse(it as String) }
        b["gender"]?.let { if (it !in listOf("male", "female")) throw ApiError(400, "invalid_gender", "Unknown gender"); me.gender = it as String }
        b["description"]?.let { me.description = it as String }
        b["languages"]?.let { me.languages = (it as List<String>).toMutableList() }
        b["avatar"]?.let { me.avatar = st.storeImage(it as String) }
        (b["location"] as Map<String, Any?>?)?.let { l -> me.city = l["city"] as String?; me.country = l["country"] as String?
            (l["coordinates"] as Map<String, Double>?)?.let { me.lat = it["latitude"]; me.lng = it["longitude"] } }
        (b["place_id"] as String?)?.let { id -> val p = st.places.firstOrNull { it["place_id"] == id } ?: throw ApiError(400, "unknown_place", "Unknown place")
            me.city = p["city"] as String; me.province = p["province"] as String?; me.country = p["country"] as String
            me.lat = p["lat"] as Double; me.lng = p["lng"] as Double }
        (b["preferences"] as Map<String, Any?>?)?.forEach { (k, v) ->
            when (k) {
                "policies" -> me.preferences[k] = ((me.preferences[k] as Map<String, Any?>?) ?: emptyMap()) + (v as Map<String, Any?>)
                "notification_list" -> me.preferences[k] = (v as List<String>).mapNotNull { st.users[it] }.map { mapOf("id" to it.id, "avatar" to it.avatar) }
                else -> me.preferences[k] = v
            }
        }
        st.profileJson(me)
    }
    s.route("POST", "/v2/users/me/email/code/send") { c -> val email = c.need("email_address")
        if (!EMAIL.matches(email)) throw ApiError(400, "invalid_email", "The e-mail address is not valid")
        if (c.store.byEmail(email) != null) throw ApiError(400, "email_already_registered", "This e-mail is already in use")
        c.store.issueCode(email) }
    s.route("POST", "/v3/users/me/email/code/verify") { c -> val email = c.need("email_address")
        c.store.checkCode(email, c.need("code")); c.me.email = email; c.me.verified = true
        mapOf("user" to c.store.userJson(c.me)) }
    for (path in listOf("/v2/users/me/phone/code/send", "/v3/users/me/phone/code/send")) s.route("POST", path) { c ->
        val phone = c.need("phone_number").replace(" ", "")
        if (!Regex("\\+?[0-9]{6,15}").matches(phone)) throw ApiError(400, "invalid_phone", "The phone number is not valid")
        c.store.pendingPhones[c.me.id] = phone
        c.store.issueCode(phone)
    }
    s.route("POST", "/v4/users/me/phone/code/verify") { c -> val me = c.me
        val phone = c.need("phone_number").replace(" ", "")
        if (c.store.pendingPhones[me.id] != phone) throw ApiError(400, "code_not_requested", "Ask for a code for this number first")
        // A number that another account holds: the right code is kept for signing in to that account instead.
        c.store.users.values.firstOrNull { it.phone == phone && it.id != me.id }?.let { other ->
            if (c.store.codes[phone]?.first != c.need("code").trim()) throw ApiError(400, "invalid_code", "The code is not correct")
            throw ApiError(409, "phone_in_use", "This number belongs to another account",
                mapOf("id" to other.id, "avatar" to other.avatar, "display_name" to other.displayName, "email" to other.email))
        }
        c.store.checkCode(phone, c.need("code"))
        me.phone = phone; c.store.pendingPhones.remove(me.id)
        me.preferences["verification"] = ((me.preferences["verification"] as Map<String, Any?>?) ?: emptyMap()) + ("phone" to c.store.date(Instant.now()))
        mapOf("user" to c.store.userJson(me))
    }
    s.route("POST", "/v3/users/me/personal-information/verify") { c -> val me = c.me
        val full = mapOf("first_name" to c.need("first_name"), "last_name" to c.need("last_name"))
        me.name = full["first_name"]; me.surname = full["last_name"]
        me.preferences["verification"] = ((me.preferences["verification"] as Map<String, Any?>?) ?: emptyMap()) + ("full_name" to full)
        mapOf("user" to c.store.userJson(me))
    }
    s.route("GET", "/v2/users/me/delete") { c -> canDelete(c); mapOf("message" to "Your account and its data will be deleted.") }
    s.route("POST", "/v2/users/me/delete") { c -> canDelete(c); val me = c.me
        c.store.users.remove(me.id); c.store.tokens.values.removeAll { it == me.id }
        mapOf("message" to "Your account has been deleted.") }
    s.route("PATCH", "/v3/users/me/freshchat") { c -> c.me.freshchatId = c.need("id"); Unit }
    s.route("POST", "/v2/users/me/billing-data") { c ->
        listOf("name", "surname", "address", "postal_code", "city", "province", "country").forEach { c.need(it) }
        c.me.billing = c.body; c.body }
    s.route("POST", "/v2/users/me/payout-data") { c -> val type = c.need("account_type")
        val needed = mapOf("iban" to listOf("iban", "bic"), "us_usd" to listOf("account_number", "routing_number"),
            "uk_gbp" to listOf("account_number", "sort_code", "address"), "revolut" to listOf("phone_number"))[type]
            ?: throw ApiError(400, "invalid_account_type", "Unknown account type")
        needed.forEach { c.need(it) }
        if (type == "iban" && !ibanOk(c.need("iban").replace(" ", "")))
            throw ApiError(400, "invalid_iban", "The IBAN is not valid")
        c.me.payout = c.body + ("payout_method_id" to c.store.newId("pm"))
        mapOf("message" to "Payout data saved")
    }
    for (kind in listOf("acquisition", "marketing")) s.route("POST", "/v2/users/me/campaigns/track-$kind") { c ->
        c.store.campaigns += c.body + mapOf("kind" to kind, "user" to c.me.id); Unit }

    // ---- gallery ----
    s.route("GET", "/v3/users/me/gallery") { c -> c.me.gallery }
    s.route("POST", "/v3/users/me/gallery") { c ->
        if (c.me.gallery.size >= 6) throw ApiError(400, "gallery_full", "The gallery holds at most 6 photos")
        val item = mapOf("id" to c.store.newId("ph"), "url" to c.store.storeImage(c.need("photo")))
        c.me.gallery += item; item }
    s.route("PATCH", "/v3/users/me/gallery") { c -> val ids = c.body["images"] as List<String>
        val byId = c.me.gallery.associateBy { it["id"] }
        if (ids.toSet() != byId.keys) throw ApiError(400, "invalid_order", "The order must name every photo once")
        c.me.gallery.clear(); c.me.gallery += ids.map { byId.getValue(it) }; Unit }
    s.route("DELETE", "/v3/users/me/gallery/{id}") { c ->
        if (!c.me.gallery.removeIf { it["id"] == c.p("id") }) throw ApiError(404, "photo_not_found", "Photo not found"); Unit }
    s.route("GET", "/media/{id}") { c -> val bytes = c.store.media[c.p("id")] ?: throw ApiError(404, "not_found", "No such image")
        RawReply(200, bytes, "image/jpeg") }

    // ---- notifications and chat ids ----
    fun unread(u: User) = mapOf("unread_notifications" to u.notifications.count { it["read"] == false })
    s.route("GET", "/v2/users/me/notifications/unread") { c -> unread(c.me) }
    s.route("GET", "/v2/users/me/notifications") { c -> Store.page(c.me.notifications, c.qInt("page", 1), c.qInt("limit", 10)) }
    s.route("GET", "/v2/users/me/notifications/{id}") { c ->
        c.me.notifications.firstOrNull { it["id"] == c.p("id") }?.also { it["read"] = true } ?: throw ApiError(404, "not_found", "Notification not found") }
    s.route("POST", "/v2/users/me/notifications") { c -> val id = c.str("resource_id")
        c.me.notifications.filter { id == null || it["id"] == id }.forEach { it["read"] = true }; unread(c.me) }
    s.route("GET", "/v2/users/me/chat") { c -> mapOf("chat_id" to c.me.chatId) }
    s.route("POST", "/v2/users/me/chat") { c -> val other = c.store.user(c.need("user_id"))
        if (c.me.id in other.blocked || other.id in c.me.blocked) throw ApiError(403, "blocked", "You can't chat with this user")
        val url = ChatChannels.oneToOneUrl(c.me, other); c.store.oneToOne[url] = listOf(c.me.id, other.id)
        mapOf("chat_id" to c.me.chatId, "group_id" to url) }
    s.route("GET", "/v2/chats/{id}/user-id") { c ->
        mapOf("user_id" to (c.store.users.values.firstOrNull { it.chatId == c.p("id") }?.id ?: throw ApiError(404, "user_not_found", "Unknown chat user"))) }

    // ---- credits, gift cards, referrals ----
    s.route("GET", "/v2/users/me/credits") { c -> Store.page(c.me.creditLog, c.qInt("page", 1), c.qInt("limit", 20)) }
    s.route("POST", "/v2/gift-card/redeem") { c -> val me = c.me
        val card = c.store.giftCards[c.need("code").trim().uppercase()] ?: throw ApiError(404, "gift_card_not_found", "This gift card doesn't exist")
        if (card["redeemedBy"] != null) throw ApiError(400, "gift_card_already_redeemed", "This gift card has already been used")
        val amount = card["amount"] as Double
        c.store.giftCards[card["code"] as String] = card + ("redeemedBy" to me.id)
        c.store.credit(me, "gift-card", "Gift card ${card["code"]}", amount, bonus = false)
        mapOf("message" to "%.2f € added to your credits".format(amount / 100)) }
    s.route("GET", "/v2/users/me/referrals") { c -> c.store.users.values.filter { it.referredBy == c.me.id }.map {
        mapOf("user" to mapOf("id" to it.id, "fullname" to "${it.name} ${it.surname}", "avatar" to it.avatar), "status" to "registered") } }
    s.route("GET", "/v2/community/group") { c -> mapOf("url" to "${c.server.baseUrl}/community") }

    // ---- other people ----
    s.route("GET", "/v2/users/{id}") { c -> c.store.comehomer(c.store.user(c.p("id")), c.userOrNull) }
    s.route("GET", "/v4/users/{id}") { c -> val st = c.store; val u = st.user(c.p("id")); val v = c.userOrNull
        val stats = listOf("joined" to st.joined(u).size, "organized" to st.organized(u).size, "meet" to st.peopleMet(u).size, "followers" to st.followers(u).size)
        val items = listOfNotNull(
            mapOf("type" to "stats", "secondaryBackground" to false, "item" to mapOf("items" to stats.map { mapOf("type" to it.first, "value" to it.second) })),
            u.description?.let { mapOf("type" to "profileDescription", "secondaryBackground" to false, "item" to mapOf("title" to "About", "description" to it)) },
            u.city?.let { mapOf("type" to "location", "secondaryBackground" to false, "item" to mapOf("title" to listOfNotNull(it, u.country).joinToString(", "))) },
            if (u.isHost) mapOf("type" to "reviewsStats", "secondaryBackground" to true, "item" to st.rating(st.hostReviews(u.id))) else null)
        mapOf("baseInfo" to mapOf("user" to st.base(u, v), "photos" to u.gallery.map { mapOf("url" to it["url"], "blur" to false) }), "items" to items) }
    fun followReply(c: Call, other: User) = mapOf("match" to (c.me.id in other.followed && other.id in c.me.followed),
        "chat_id" to other.chatId, "kpis" to c.store.kpis(c.me))
    s.route("POST", "/v2/users/{id}/follow") { c -> val o = c.store.user(c.p("id"))
        if (o.id == c.me.id) throw ApiError(400, "cannot_follow_yourself", "You can't follow yourself")
        if (c.me.id in o.blocked) throw ApiError(403, "blocked", "You can't follow this user")
        c.me.followed[o.id] = c.str("why") ?: "profile"
        c.store.notify(o, "New follower", "${c.me.displayName} follows you", "/users/${c.me.id}")
        followReply(c, o) }
    s.route("DELETE", "/v2/users/{id}/follow") { c -> val o = c.store.user(c.p("id")); c.me.followed.remove(o.id); followReply(c, o) }
    s.route("POST", "/v2/users/{id}/block") { c -> val o = c.store.user(c.p("id"))
        c.me.blocked += o.id; c.me.followed.remove(o.id); o.followed.remove(c.me.id); followReply(c, o) }
    s.route("DELETE", "/v2/users/{id}/block") { c -> val o = c.store.user(c.p("id")); c.me.blocked -= o.id; followReply(c, o) }
    s.route("POST", "/v2/users/{id}/report") { c -> val o = c.store.user(c.p("id"))
        c.store.reports += mapOf("by" to c.me.id, "user" to o.id, "reason" to c.need("reason"), "event" to c.str("event_id"))
        mapOf("message" to "Thanks, we'll look into it.") }
    s.route("POST", "/v2/users/follow") { c -> (c.body["users"] as List<Map<String, String>>).forEach {
        val o = c.store.user(it.getValue("id")); if (o.id != c.me.id) c.me.followed[o.id] = it["why"] ?: "suggested" }
        c.me.suggestedSeen = true; RawReply(200) }   // a 200: the suggested steps go on only on a success with a body

    // ---- network lists ----
    fun people(c: Call, list: List<User>) = Store.page(list.filter { it.id != c.me.id && it.id !in c.me.blocked &&
        (c.q("term").isNullOrBlank() || it.displayName.contains(c.q("term")!!, true)) }, c.qInt("page", 1), c.qInt("limit", 10)).map { c.store.base(it, c.me) }
    s.route("GET", "/v3/users/me/matches") { c -> people(c, c.store.matches(c.me)) }
    s.route("GET", "/v3/users/me/followed") { c -> people(c, c.me.followed.keys.mapNotNull { c.store.users[it] }) }
    s.route("GET", "/v3/users/me/followers") { c -> people(c, c.store.followers(c.me)) }
    s.route("GET", "/v3/users/me/chat/search") { c -> people(c, (c.store.matches(c.me) + c.store.peopleMet(c.me)).distinct()) }
    s.route("GET", "/v3/users/me/network/search") { c ->
        people(c, (c.store.followers(c.me) + c.me.followed.keys.mapNotNull { c.store.users[it] } + c.store.peopleMet(c.me)).distinct()) }
    s.route("POST", "/v2/users/suggested") { c -> val me = c.me; val st = c.store
        // The request names a flag and an optional {emails, numbers} object; whatever their keys, take them by type.
        val contacts = c.body.values.firstOrNull { it is Map<*, *> } as Map<String, List<String>>?
        val fromContacts = contacts != null || c.body.values.any { it == true }
        me.suggestedSeen = true
        val pool = if (fromContacts) st.users.values.filter { u -> contacts?.get("emails")?.any { it.equals(u.email, true) } == true ||
                contacts?.get("numbers")?.contains(u.phone) == true }
            else st.users.values.filter { it.isHost || it.city == me.city }
        pool.filter { it.id != me.id && it.id !in me.followed && it.id !in me.blocked && (it.email != null) }.map { u ->
            mapOf("id" to u.id, "display_name" to u.displayName, "avatar" to u.avatar,
                "why" to if (fromContacts) "contacts" else if (u.isHost) "host" else "city",
                "location" to mapOf("city" to u.city, "country" to u.country), "status" to st.statusJson(u),
                "kpis" to listOf("${st.followers(u).size} followers", "${st.organized(u).size} events")) } }

    // ---- reviews of hosts ----
    s.route("GET", "/v2/organizers/{id}/reviews") { c -> val st = c.store; val all = st.hostReviews(st.user(c.p("id")).id)
        val rated = c.q("rating")?.toInt()?.let { r -> all.filter { it.rating.toInt() == r } } ?: all
        st.rating(all).filterKeys { it != "stats" } + ("reviews" to st.reviewsJson(Store.page(rated, c.qInt("page", 1), 10))) }
}

/** An IBAN's shape and its check digits (ISO 13616: the country and check digits moved to the end, letters as numbers, mod 97 is 1). */
private fun ibanOk(iban: String): Boolean {
    if (!Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}").matches(iban)) return false
    val digits = (iban.drop(4) + iban.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
    return java.math.BigInteger(digits).mod(java.math.BigInteger.valueOf(97)).toInt() == 1
}

private fun canDelete(c: Call) {
    val upcoming = c.store.joined(c.me).any { it.start > Instant.now() && !it.canceled } ||
        c.store.organized(c.me).any { it.start > Instant.now() && !it.canceled }
    if (upcoming) throw ApiError(403, "has_upcoming_events", "You have upcoming events: cancel them before deleting your account")
}
