/*
 * Covers crew chat and moderation from the signed-in home screen, checking results both on screen
 * and on ChatServer and the server's store. A helper signs in the crew's owner and posts a message
 * in the crew's channel. The tests then check that a member sees that message from the chat list,
 * that the owner can block a member and delete a member's message, that returning from the crew
 * details leaves one chat, and that a member can switch the chat's notifications off.
 */
package com.obvonor.ui.home.menu.host.crew

import android.app.Application
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.chat.ChatChannelFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.allFragments
import com.obvonor.ui.home.chat.chat_list.ChatFragment
import com.obvonor.ui.home.chat.chat_list.ChatListFragment
import com.obvonor.ui.home.chat.homeAs
import com.obvonor.ui.home.chat.leave
import com.obvonor.ui.home.chat.row
import com.obvonor.ui.home.chat.rowText
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.CrewDetailsFragment
import com.obvonor.ui.home.chat.rowTexts
import com.obvonor.ui.home.chat.shown
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewDetailsActionsAdapter
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewMemberAction
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewMemberBottomSheet
import com.obvonor.ui.home.menu.host.crew.chat.details.sections.notifications.CrewDetailsNotificationsFragment
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.ChatServer
import com.sendbird.android.params.UserMessageCreateParams
import com.obvonor.ui.home.chat.ChatMsgOptionsBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Crew chat and moderation from the app's start against the stand-ins: the crew's chat as its owner writes in
 * it and a member finds it among the chats, blocking a member (the sheet is opened as the members list does) and
 * the chat's notification setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrewJobsTest {
    @get:Rule val start = AppStart()

    /** Sara, the owner, writes in the crew's chat channel. */
    private fun saraWritesInTheCrewChat(text: String): Pair<HomeActivity, CrewResponse> {
        // Returns the owner's home and the crew, so callers can keep acting on that home or use
        // the channel url; it returns only after the sent text shows in the message list.
        val home = start.homeAs("sara@hosts.test", "sara-pass")
        // The crew is loaded through the repository to get its channel_url for the navigation
        // below.
        val crew = (runBlocking { start.get<UserRepository>().getCrew("5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14") } as DataSuccess).data!!
        home.navigate(HomeNavGraphDirections.toChatChannelFragment(crew.channel_url))
        // The channel screen is used only once its input field exists.
        val channel = start.waitFor { home.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<View>(R.id.etInputText) != null } }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText(text)
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { text in it } }
        return home to crew
    }

    @Test
    fun aMemberOpensTheCrewChatFromTheChatsAndReadsTheOwnersMessage() {
        val (sara, _) = saraWritesInTheCrewChat("Sunday at ten")
        // The owner's home is left before the member signs in.
        start.leave(sara)

        val anna = start.homeAs("anna@guests.test", "anna-pass")
        anna.navigate(HomeNavGraphDirections.toChatGlobal())
        val pager = start.waitFor { anna.shown<ChatFragment>()?.view?.findViewById<ViewPager2>(R.id.pager)?.takeIf { it.adapter != null } }
        // The third page of the chat pager is selected; checking isResumed below picks the page on
        // screen from the other list fragments the pager holds.
        pager.currentItem = 2
        val crews = start.waitFor {
            anna.supportFragmentManager.allFragments().filterIsInstance<ChatListFragment>().firstOrNull { it.isResumed && it.view?.row(R.id.rvChannelList) != null }?.view
        }
        assertEquals("Sunday at ten", crews.rowText(R.id.rvChannelList, R.id.tvLastMessage))
        crews.row(R.id.rvChannelList)!!.performClick()
        val chat = start.waitFor { anna.shown<CrewChatFragment>() }
        // The crew chat screen hosts the message list in a child ChatChannelFragment, so its child
        // fragments are searched.
        val messages = start.waitFor { chat.childFragmentManager.allFragments().filterIsInstance<ChatChannelFragment>().firstOrNull()?.view?.takeIf { it.row(R.id.rvMessageList) != null } }
        assertEquals("Sunday at ten", messages.rowText(R.id.rvMessageList, R.id.tvMessage))
        assertEquals("Torino Walkers", chat.requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // Sara and Anna: the toolbar counts two members.
        assertEquals("2 members", chat.requireView().findViewById<TextView>(R.id.toolbarSubTitle).text.toString())
    }

    @Test
    fun ownerWritesInTheCrewChatAndBlocksAMember() {
        val (home, crew) = saraWritesInTheCrewChat("Sunday at ten")
        // ChatServer's last message shows the send reached the channel itself, not only the
        // screen.
        assertEquals("Sunday at ten", ChatServer.lastMessage(crew.channel_url).message)

        // The member sheet is built directly from a member response and the crew, as the members
        // list would build it, and shown on the home's fragment manager.
        CrewMemberBottomSheet.create(CrewMemberResponse("anna00000000000000000000", "Anna Neri", "", mutableListOf()), crew, 0)
            .show(home.supportFragmentManager, "CrewMember")
        val actions = start.waitFor { home.shown<CrewMemberBottomSheet>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as CrewDetailsActionsAdapter? }
        // The index of Block in the adapter's items is passed, with the sheet's view, to the
        // adapter's listener, as a tap on that row would do.
        val block = actions.items.indexOf(CrewMemberAction.Block)
        // What a tap on the Block row does.
        actions.listener!!.invoke(actions.let { home.shown<CrewMemberBottomSheet>()!!.requireView() }, CrewMemberAction.Block, block)

        // Blocking puts the member on the crew's banned list, takes them off its members and out
        // of the chat channel.
        start.waitFor { start.server.store.crews["5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"]!!.banned.takeIf { "anna00000000000000000000" in it } }
        assertFalse("anna00000000000000000000" in start.server.store.crews["5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"]!!.members)
        assertFalse(ChatServer.isMember(crew.channel_url, start.server.store.users["anna00000000000000000000"]!!.chatId))
        // The owner stays in the channel after the block.
        assertTrue(ChatServer.isMember(crew.channel_url, start.server.store.users["sara00000000000000000000"]!!.chatId))
    }

    /** Sara moderates the crew's chat: her delete of Anna's message (long press, Delete) removes it from the chat. */
    @Test
    fun theOwnerDeletesAMembersMessageFromTheCrewChat() {
        val home = start.homeAs("sara@hosts.test", "sara-pass")
        // The same string is used as the channel on ChatServer and as the crew passed to the crew
        // chat screen.
        val url = "5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"
        // The member's message is posted directly on ChatServer, so it is already in the channel
        // when the screen opens.
        ChatServer.sendUserMessage(url, start.server.store.users.getValue("anna00000000000000000000").chatId, UserMessageCreateParams("Tickets for sale here"))
        home.navigate(HomeNavGraphDirections.toCrewChat(url))
        val chat = start.waitFor { home.shown<CrewChatFragment>() }
        val messages = start.waitFor { chat.childFragmentManager.allFragments().filterIsInstance<ChatChannelFragment>().firstOrNull()?.view?.takeIf { it.row(R.id.rvMessageList) != null } }
        // The crew, which tells who moderates, has loaded once its title shows.
        start.waitFor { chat.requireView().findViewById<TextView>(R.id.toolbarTitle).takeIf { it.text.toString() == "Torino Walkers" } }
        val list = messages.findViewById<RecyclerView>(R.id.rvMessageList)
        // The visible rows are searched until one shows the member's text; that row is
        // long-pressed to open the message options.
        start.waitFor {
            messages.row(R.id.rvMessageList)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "Tickets for sale here" }
        }.performLongClick()
        // The delete action is tapped only once it is visible.
        start.waitFor { home.shown<ChatMsgOptionsBottomSheet>()?.view?.findViewById<View>(R.id.delete)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // The message must first be gone from the channel's stored messages and then from the list
        // on screen.
        start.waitFor { ChatServer.messages(url, Long.MAX_VALUE).none { it.message == "Tickets for sale here" }.takeIf { it } }
        start.waitFor { messages.rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { "Tickets for sale here" !in it } }
    }

    /** Sara opens the crew's details from the chat's title and comes back: the chat shows once. */
    @Test
    fun theCrewChatShowsOneChatAfterComingBackFromTheCrewDetails() {
        val home = start.homeAs("sara@hosts.test", "sara-pass")
        home.navigate(HomeNavGraphDirections.toCrewChat("5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"))
        val chat = start.waitFor { home.shown<CrewChatFragment>() }
        // Tapping the toolbar title opens the crew details.
        start.waitFor { chat.requireView().findViewById<TextView>(R.id.toolbarTitle).takeIf { it.text.toString() == "Torino Walkers" } }.performClick()
        start.waitFor { home.shown<CrewDetailsFragment>() }
        // Back is pressed through the dispatcher, as the system back button would.
        home.onBackPressedDispatcher.onBackPressed()
        start.waitFor { home.shown<CrewChatFragment>()?.view?.findViewById<TextView>(R.id.toolbarTitle)?.takeIf { it.text.toString() == "Torino Walkers" } }
        // All ChatChannelFragment children with a view are counted; a second one added on the way
        // back would make the count 2.
        val chats = start.waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatChannelFragment>().takeIf { it.isNotEmpty() && it.all { c -> c.view != null } } }
        assertEquals(1, chats.size)
    }

    /** A member turns the crew chat's notifications off among the crew's details (what the crew home's menu opens). */
    @Test
    fun aMemberTurnsTheCrewChatNotificationsOff() {
        val anna = start.homeAs("anna@guests.test", "anna-pass")
        // The crew details are opened directly with the crew's id.
        anna.navController.navigate(R.id.crewDetails, bundleOf("crewId" to "5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"))
        val switcher = start.waitFor {
            anna.shown<CrewDetailsNotificationsFragment>()?.view?.findViewById<CompoundButton>(R.id.switcher)?.takeIf { it.visibility == View.VISIBLE }
        }
        // Notifications start switched on for the member.
        assertTrue(switcher.isChecked)
        // The details' header counts the crew's two members (Sara and Anna).
        val header = anna.supportFragmentManager.allFragments().filterIsInstance<com.obvonor.ui.home.menu.host.crew.chat.details.CrewDetailsHeaderFragment>().first()
        assertEquals("2 members", header.requireView().findViewById<TextView>(R.id.members).text.toString())
        // The switch is marked pressed before the click, as a real touch would leave it.
        switcher.isPressed = true
        switcher.performClick()
        val chatId = start.server.store.users.getValue("anna00000000000000000000").chatId
        // The member's push trigger option on the channel is polled until it reads OFF.
        start.waitFor { ChatServer.pushOption("5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14", chatId).takeIf { it == GroupChannel.PushTriggerOption.OFF } }
    }
}
