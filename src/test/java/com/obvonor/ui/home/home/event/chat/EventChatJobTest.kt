package com.obvonor.ui.home.home.event.chat

import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.stubserver.ChatChannels
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.recreated
import com.obvonor.ui.home.chat.ChatChannelFragment
import com.obvonor.ui.home.chat.allFragments
import com.obvonor.ui.home.chat.homeAs
import com.obvonor.ui.home.chat.leave
import com.obvonor.ui.home.chat.report.ReportChatFragment
import com.obvonor.ui.home.chat.row
import com.obvonor.ui.home.chat.rowText
import com.obvonor.ui.home.chat.rowTexts
import com.obvonor.ui.home.chat.shown
import com.obvonor.ui.home.home.event.BroadcastMsgBottomSheet
import com.obvonor.ui.home.home.event.EventChatFragment
import com.obvonor.ui.home.home.event.EventDetailOldFragment
import com.obvonor.ui.home.home.event.chat.guest.EventOneToOneChatFragment
import com.obvonor.ui.home.home.event.chat.guest.ReadOnlyChatFragment
import com.obvonor.ui.home.home.event.chat.host.search.EventChatSelectContactBottomSheet
import com.obvonor.utils.OptionPickerBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Event chats: a guest writes to the host of an event, who finds it among the event's chats; the host writes to a guest and in the event's group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventChatJobTest {
    @get:Rule val start = AppStart()

    private fun eventChats(email: String, password: String, event: String = "aperitivo000000000000000"): HomeActivity {
        val home = start.homeAs(email, password)
        home.navController.navigate(R.id.eventChatMainFragment, bundleOf("event_id" to event))
        return home
    }

    /** The guest reads the event's group, asks to write to the host, and writes in the one-to-one chat that opens. */
    @Test
    fun guestWritesToTheHostWhoSeesItUnreadAmongTheEventChats() {
        val anna = eventChats("anna@guests.test", "anna-pass")
        start.waitFor { anna.shown<ReadOnlyChatFragment>()?.view?.findViewById<View>(R.id.bottom_button) }.performClick()
        val channel = start.waitFor {
            anna.shown<EventOneToOneChatFragment>()?.childFragmentManager?.allFragments()?.filterIsInstance<ChatChannelFragment>()
                ?.firstOrNull { it.isResumed && it.view?.findViewById<EditText>(R.id.etInputText) != null }
        }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText("Is there parking nearby?")
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { "Is there parking nearby?" in it } }
        start.leave(anna)

        val giulia = eventChats("giulia@hosts.test", "giulia-pass")
        val chats = start.waitFor {
            giulia.supportFragmentManager.allFragments().filterIsInstance<EventChatFragment>().firstOrNull { !it.isBroadCastChatChannel }?.view?.takeIf { it.row(R.id.rvChannelList) != null }
        }
        assertEquals("Is there parking nearby?", chats.rowText(R.id.rvChannelList, R.id.tvLastMessage))
        val counters = start.get<CounterHolder>()
        start.waitFor { counters.unreadEventChatCounts.value["aperitivo000000000000000"]?.takeIf { it == 1 } }
        assertEquals(1, counters.unreadHostFuture.value)
        assertEquals(0, counters.unreadGuestPast.value + counters.unreadGuestFuture.value + counters.unreadHostPast.value)
    }

    /** After the system recreates home, the guest's restored group page still opens the chat with the host. */
    @Test
    fun theRestoredGroupPageStillOpensTheChatWithTheHost() {
        val anna = eventChats("anna@guests.test", "anna-pass")
        start.waitFor { anna.shown<ReadOnlyChatFragment>()?.view?.findViewById<View>(R.id.bottom_button) }
        val again = start.recreated(anna)
        start.waitFor { again.shown<ReadOnlyChatFragment>()?.view?.findViewById<View>(R.id.bottom_button) }.performClick()
        start.waitFor { again.shown<EventOneToOneChatFragment>() }
    }

    /** The host picks a guest among the event's participants and writes; the guest reads it in the chat with the host. */
    @Test
    fun hostWritesToAGuestWhoReadsItInTheChatWithTheHost() {
        val giulia = eventChats("giulia@hosts.test", "giulia-pass")
        start.waitFor { giulia.shown<EventChatMainFragment>()?.view?.findViewById<View>(R.id.search)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val anna = start.waitFor {
            giulia.shown<EventChatSelectContactBottomSheet>()?.view?.let { sheet ->
                (0 until 5).mapNotNull { sheet.row(R.id.networkRv, it) }.firstOrNull { it.findViewById<TextView>(R.id.check).text.startsWith("Anna") }
            }
        }
        anna.performClick()
        val channel = start.waitFor { giulia.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<EditText>(R.id.etInputText) != null } }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText("See you at seven")
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { "See you at seven" in it } }
        start.leave(giulia)

        val guest = eventChats("anna@guests.test", "anna-pass")
        start.waitFor { guest.shown<ReadOnlyChatFragment>()?.view?.findViewById<View>(R.id.bottom_button) }.performClick()
        val messages = start.waitFor {
            guest.shown<EventOneToOneChatFragment>()?.childFragmentManager?.allFragments()?.filterIsInstance<ChatChannelFragment>()
                ?.firstOrNull { it.isResumed && it.view?.row(R.id.rvMessageList) != null }?.view
        }
        assertEquals("See you at seven", messages.rowText(R.id.rvMessageList, R.id.tvMessage))
    }

    /** The host reports the chat with a guest that she opened from the event's contacts: the report names that chat. */
    @Test
    fun hostReportsTheChatSheOpenedWithAGuest() {
        val giulia = eventChats("giulia@hosts.test", "giulia-pass")
        start.waitFor { giulia.shown<EventChatMainFragment>()?.view?.findViewById<View>(R.id.search)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        start.waitFor {
            giulia.shown<EventChatSelectContactBottomSheet>()?.view?.let { sheet ->
                (0 until 5).mapNotNull { sheet.row(R.id.networkRv, it) }.firstOrNull { it.findViewById<TextView>(R.id.check).text.startsWith("Anna") }
            }
        }.performClick()
        val channel = start.waitFor { giulia.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<View>(R.id.actions) != null } }
        channel.requireView().findViewById<View>(R.id.actions).performClick()
        start.waitFor { giulia.shown<OptionPickerBottomSheet>()?.view?.row(R.id.list) }.performClick()
        start.waitFor { giulia.shown<InfoBottomSheet>()?.view?.findViewById<View>(R.id.positiveButton) }.performClick()
        val form = start.waitFor { giulia.shown<ReportChatFragment>()?.view }
        form.findViewById<EditText>(R.id.messageEditText).setText("Rude messages")
        form.findViewById<View>(R.id.sendButton).performClick()
        start.waitFor { start.server.store.reports.firstOrNull { it["channel"] == channel.requireArguments().getString("channel_id") } }
    }

    /** The host writes in the event's group from the broadcast list; a guest reads it on the group's page. */
    @Test
    fun hostWritesInTheEventGroupWhichGuestsRead() {
        val giulia = eventChats("giulia@hosts.test", "giulia-pass")
        val group = start.waitFor {
            giulia.supportFragmentManager.allFragments().filterIsInstance<EventChatFragment>().firstOrNull { it.isBroadCastChatChannel }?.view?.row(R.id.rvChannelList)
        }
        group.performClick()
        val channel = start.waitFor { giulia.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<EditText>(R.id.etInputText) != null } }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText("Table by the bridge")
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { "Table by the bridge" in it } }
        start.leave(giulia)

        val anna = eventChats("anna@guests.test", "anna-pass")
        val messages = start.waitFor {
            anna.shown<ReadOnlyChatFragment>()?.childFragmentManager?.allFragments()?.filterIsInstance<ChatChannelFragment>()
                ?.firstOrNull { it.isResumed && it.view?.row(R.id.rvMessageList) != null }?.view
        }
        assertEquals("Table by the bridge", messages.rowText(R.id.rvMessageList, R.id.tvMessage))
    }

    /**
     * On her event's page (opened from its link) the host's chat button opens her chats of the event, with their
     * app bar (the host layout embeds them without one), and she broadcasts from its button; the message reaches
     * every chat of the event, so a guest reads it in the event's group. (The brunch, so the chat stand-in's channels
     * of the aperitivo stay as the other cases expect.)
     */
    @Test
    fun hostBroadcastsToTheEventChatsAndAGuestReadsIt() {
        val brunch = start.server.store.event("brunch000000000000000000")
        brunch.chats += ChatChannels.eventChatUrl(start.server.store, brunch, start.server.store.user("luca00000000000000000000"))
        val giulia = start.homeAs("giulia@hosts.test", "giulia-pass", Uri.parse("obvonor://events/brunch000000000000000000"))
        start.waitFor { giulia.shown<EventDetailOldFragment>()?.view?.findViewById<View>(R.id.fab_layout)?.takeIf { it.hasOnClickListeners() } }.performClick()
        // Her chats of the event list the one Luca started.
        val chats = start.waitFor { giulia.shown<EventChatFragment>()?.view?.takeIf { it.row(R.id.rvChannelList) != null } }
        chats.findViewById<View>(R.id.search).performClick()
        val sheet = start.waitFor { giulia.supportFragmentManager.fragments.filterIsInstance<BroadcastMsgBottomSheet>().firstOrNull()?.view }
        sheet.findViewById<EditText>(R.id.message).setText("Doors open at six")
        sheet.findViewById<View>(R.id.send).performClick()
        start.waitFor { giulia.supportFragmentManager.fragments.none { it is BroadcastMsgBottomSheet }.takeIf { it } }
        start.leave(giulia)

        val anna = eventChats("anna@guests.test", "anna-pass", "brunch000000000000000000")
        start.waitFor {
            anna.shown<ReadOnlyChatFragment>()?.childFragmentManager?.allFragments()?.filterIsInstance<ChatChannelFragment>()
                ?.firstOrNull { it.isResumed }?.view?.rowTexts(R.id.rvMessageList, R.id.tvMessage)?.takeIf { "Doors open at six" in it }
        }
    }
}
