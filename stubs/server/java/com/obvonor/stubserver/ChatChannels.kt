// Backend stand-in: keeps the Sendbird stand-in's users and channels in step with the backend's state, as the real backend does.
package com.obvonor.stubserver

import com.sendbird.android.internal.ChatServer
import com.sendbird.android.params.GroupChannelCreateParams

/** Channel urls of the backend's chats; chat ids lose their dashes, as the app compares them. */
object ChatChannels {
    private fun plain(u: User) = u.chatId.replace("-", "")
    fun oneToOneUrl(a: User, b: User) = "one_to_one_" + listOf(plain(a), plain(b)).sorted().joinToString("_")
    fun eventChatUrl(store: Store, e: Event, guest: User) = "eventChat_${e.id}_${plain(store.user(e.organizer))}_${plain(guest)}"
    fun eventMainChatUrl(e: Event) = "eventMainChat_${e.id}"

    /** Makes every chat user, crew, event and one-to-one channel of [store] stand in the chat server. */
    fun sync(store: Store) {
        store.users.values.forEach { u ->
            ChatServer.upsertUser(u.chatId, u.displayName, u.avatar,
                mapOf("full_name" to listOfNotNull(u.name, u.surname).joinToString(" ").ifBlank { u.displayName },
                    "external_user_id" to u.id))
        }
        store.oneToOne.forEach { (url, ids) ->
            channel(url, "one_to_one", "", "", "", ids.map { store.user(it) }, distinct = true)
        }
        store.crews.values.filter { it.status == "active" }.forEach { c ->
            val members = c.members.mapNotNull { store.users[it] }
            channel(c.channelUrl, "crew", c.title, c.image, "", members)
            members.forEach { ChatServer.setMuted(c.channelUrl, it.chatId, it.id in c.muted) }
        }
        store.events.values.forEach { e ->
            val data = Json.write(mapOf("title" to e.title, "end_date" to Store.FMT.format(e.end)))
            val hosts = e.hosts.mapNotNull { store.users[it] }
            val guests = e.participants.mapNotNull { store.users[it.userId] }
            channel(eventMainChatUrl(e), "event_main_chat_${e.id}", e.title, e.covers.firstOrNull().orEmpty(), data, hosts + guests)
            e.chats.forEach { url ->
                val guest = store.users.values.firstOrNull { url == eventChatUrl(store, e, it) } ?: return@forEach
                channel(url, "event_${e.id}", e.title, e.covers.firstOrNull().orEmpty(), data, hosts + guest)
                ChatServer.setChannelMetaData(url, mapOf("participant" to (e.participant(guest.id) != null).toString()))
            }
        }
    }

    private fun channel(url: String, type: String, name: String, cover: String, data: String, members: List<User>,
                        distinct: Boolean = false) {
        if (!ChatServer.exists(url)) {
            if (members.isEmpty()) return
            ChatServer.createChannel(GroupChannelCreateParams().apply {
                channelUrl = url; customType = type; this.name = name; coverUrl = cover; this.data = data
                isDistinct = distinct; userIds = members.map { it.chatId }
            }, null)
            return
        }
        val wanted = members.map { it.chatId }.toSet()
        ChatServer.members(url).map { it.userId }.filter { it !in wanted }.forEach { ChatServer.removeMember(url, it) }
        wanted.filter { !ChatServer.isMember(url, it) }.forEach { ChatServer.addMember(url, it) }
    }
}
