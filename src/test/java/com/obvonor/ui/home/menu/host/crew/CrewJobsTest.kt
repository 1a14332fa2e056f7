package com.obvonor.ui.home.menu.host.crew

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.CrewMemberResponse
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.chat.ChatChannelFragment
import com.obvonor.ui.home.chat.homeAs
import com.obvonor.ui.home.chat.rowTexts
import com.obvonor.ui.home.chat.shown
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewDetailsActionsAdapter
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewMemberAction
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewMemberBottomSheet
import com.obvonor.ui.home.menu.host.crew.crews_list.CrewFragment
import com.obvonor.ui.home.menu.host.crew.crews_list.CrewListPagingAdapter
import com.sendbird.android.internal.ChatServer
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
 * Crews (H1, H2) from the app's start against the stand-ins: the list, leaving, the crew's chat channel and
 * blocking a member. The crew chat screen, the crew details (which embed the admins list) and the members list are
 * data-binding screens, which wait for the app's binding mapper; the sheets they open are opened as they do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrewJobsTest {
    @get:Rule val start = AppStart()

    @Test
    fun ownerWritesInTheCrewChatAndBlocksAMember() {
        val home = start.homeAs("sara@hosts.test", "sara-pass")
        val crew = (runBlocking { start.get<UserRepository>().getCrew("crew-walkers") } as DataSuccess).data!!
        home.navigate(HomeNavGraphDirections.toChatChannelFragment(crew.channel_url))
        val channel = start.waitFor { home.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<View>(R.id.etInputText) != null } }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText("Sunday at ten")
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { "Sunday at ten" in it } }
        assertEquals("Sunday at ten", ChatServer.lastMessage(crew.channel_url).message)

        CrewMemberBottomSheet.create(CrewMemberResponse("u-anna", "Anna Neri", "", mutableListOf()), crew, 0)
            .show(home.supportFragmentManager, "CrewMember")
        val actions = start.waitFor { home.shown<CrewMemberBottomSheet>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as CrewDetailsActionsAdapter? }
        val block = actions.items.indexOf(CrewMemberAction.Block)
        // What a tap on the Block row does.
        actions.listener!!.invoke(actions.let { home.shown<CrewMemberBottomSheet>()!!.requireView() }, CrewMemberAction.Block, block)

        start.waitFor { start.server.store.crews["crew-walkers"]!!.banned.takeIf { "u-anna" in it } }
        assertFalse("u-anna" in start.server.store.crews["crew-walkers"]!!.members)
        assertFalse(ChatServer.isMember(crew.channel_url, start.server.store.users["u-anna"]!!.chatId))
        assertTrue(ChatServer.isMember(crew.channel_url, start.server.store.users["u-sara"]!!.chatId))
    }
}
