/*
 * Drives direct messaging through HomeActivity for two users signed in one after the other.
 * annaWritesToGiulia opens the global chat, picks Giulia in the contact picker, sends a text and
 * waits until the message list shows it, returning the activity and the channel's URL from the
 * fragment's arguments. Each test builds on that channel: Giulia reads it from her channel list,
 * Anna reports it through the channel actions and report form, or deletes her message through its
 * long-press options. Results are checked on screen and in the server store or ChatServer's
 * messages, each through a wait, since sending, reporting and deleting complete asynchronously.
 */
package com.obvonor.ui.home.chat

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.internal.ChatServer
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.chat_list.ChatFragment
import com.obvonor.ui.home.chat.contacts_list.ChatSelectContactBottomSheet
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.ui.home.chat.report.ReportChatFragment
import com.obvonor.utils.OptionPickerBottomSheet
import com.obvonor.utils.services.SendBirdService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Direct messages and reporting a chat, from the app's start against the stand-ins. A user starts
 * a chat from the contact picker and writes; the other finds it in the chat list; the chat is reported from the
 * channel's actions and the report form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectMessageJobTest {
    @get:Rule val start = AppStart()

    /** Anna picks Giulia, whom she met at a brunch, among her chat contacts, and writes in the channel that opens. */
    private fun annaWritesToGiulia(text: String): Pair<HomeActivity, String> {
        val home = start.homeAs("anna@guests.test", "anna-pass")
        home.navigate(HomeNavGraphDirections.toChatGlobal())
        // The newMessage button opens the contact picker sheet.
        start.waitFor { home.shown<ChatFragment>()?.view?.findViewById<View>(R.id.newMessage) }.performClick()
        val giulia = start.waitFor {
            // Only the first five rows are tried; the wait continues until one whose label starts
            // with "Giulia" is bound.
            home.shown<ChatSelectContactBottomSheet>()?.view?.let { sheet ->
                (0 until 5).mapNotNull { sheet.row(R.id.networkRv, it) }.firstOrNull { it.findViewById<TextView>(R.id.check).text.startsWith("Giulia") }
            }
        }
        giulia.performClick()
        val channel = start.waitFor { home.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<View>(R.id.etInputText) != null } }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText(text)
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        // Returns only after the sent text appears in the message list.
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { text in it } }
        // The channel URL comes from the fragment's navigation arguments, so later steps can match
        // it on the server.
        return home to ChatChannelFragmentArgs.fromBundle(channel.requireArguments()).channelUrl
    }

    @Test
    fun aMessageOneUserSendsIsListedAndShownForTheOther() {
        val (anna, _) = annaWritesToGiulia("Dinner on Friday?")
        // Anna's home is left before Giulia signs in on the same rule.
        start.leave(anna)

        val giulia = start.homeAs("giulia@hosts.test", "giulia-pass")
        giulia.navigate(HomeNavGraphDirections.toChatGlobal())
        // Waits until Giulia's channel list has a first row.
        val list = start.waitFor { giulia.shown<ChatFragment>()?.view?.takeIf { it.row(R.id.rvChannelList) != null } }
        assertEquals("Dinner on Friday?", list.rowText(R.id.rvChannelList, R.id.tvLastMessage))
        list.row(R.id.rvChannelList)!!.performClick()
        val channel = start.waitFor { giulia.shown<ChatChannelFragment>()?.view?.takeIf { it.row(R.id.rvMessageList) != null } }
        assertEquals("Dinner on Friday?", channel.rowText(R.id.rvMessageList, R.id.tvMessage))
        // The channel's title shows the other member's full name.
        assertEquals("Anna Neri", channel.findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    @Test
    fun reportingAChatSendsTheReasonForThatChannel() {
        val (home, url) = annaWritesToGiulia("Hello")
        home.shown<ChatChannelFragment>()!!.requireView().findViewById<View>(R.id.actions).performClick()
        // The first row of the options sheet is the report option.
        val report = start.waitFor { home.shown<OptionPickerBottomSheet>()?.view?.row(R.id.list) }
        assertEquals(home.getString(R.string.chat_report), report.findViewById<TextView>(R.id.label).text.toString())
        report.performClick()
        // The info sheet's positive button confirms going on to the report form.
        start.waitFor { home.shown<InfoBottomSheet>()?.view?.findViewById<View>(R.id.positiveButton) }.performClick()
        val form = start.waitFor { home.shown<ReportChatFragment>()?.view }
        form.findViewById<EditText>(R.id.messageEditText).setText("Rude messages all evening")
        form.findViewById<View>(R.id.sendButton).performClick()
        // Waits for a stored report whose channel matches the URL from annaWritesToGiulia.
        val sent = start.waitFor { start.server.store.reports.firstOrNull { it["channel"] == url } }
        assertEquals("Rude messages all evening", sent["message"])
        // The reporter is recorded by Anna's user id.
        assertEquals("anna00000000000000000000", sent["by"])
    }

    @Test
    fun aUserDeletesHerMessageFromItsOptions() {
        // A chat user that an earlier case left signed in signs out first, as the app does when its user leaves.
        start.get<SendBirdService>().unregister()
        // takeIf { it } gives null while still connected, so this waits for the disconnect.
        start.waitFor { (!ChatUtils.isConnected).takeIf { it } }
        val (home, url) = annaWritesToGiulia("Wrong chat, sorry")
        val channel = home.shown<ChatChannelFragment>()!!.requireView()
        channel.row(R.id.rvMessageList)
        val list = channel.findViewById<RecyclerView>(R.id.rvMessageList)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "Wrong chat, sorry" }.performLongClick()
        // The options sheet names each of its rows, and the rows have room to be tapped.
        val delete = start.waitFor { home.shown<ChatMsgOptionsBottomSheet>()?.view?.findViewById<ViewGroup>(R.id.delete)?.takeIf { it.height > 0 } }
        // The delete row must hold exactly one child, the TextView carrying its label.
        assertEquals(home.getString(R.string.bottomsheet_options_delete), (delete.children.single() as TextView).text.toString())
        assertTrue(delete.isShown)
        delete.performClick()
        // The message must leave the server's log for this channel, not just the screen.
        start.waitFor { ChatServer.messages(url, Long.MAX_VALUE).none { it.message == "Wrong chat, sorry" }.takeIf { it } }
        start.waitFor { channel.rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { "Wrong chat, sorry" !in it } }
    }
}
