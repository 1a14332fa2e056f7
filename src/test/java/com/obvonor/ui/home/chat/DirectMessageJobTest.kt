package com.obvonor.ui.home.chat

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.chat_list.ChatFragment
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.ui.home.chat.report.ReportChatFragment
import com.obvonor.utils.OptionPickerBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Direct messages (D1) and reporting a chat (D3), from the app's start against the stand-ins. The test starts
 * the chat through what the contact picker calls, then reports it from the channel's actions and the report form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectMessageJobTest {
    @get:Rule val start = AppStart()

    /**
     * Anna starts a chat with Sara, as the contact picker does, and writes in the channel it opens. (Luca, who has a
     * review to give, is first shown the review sheet, which waits for its screen.)
     */
    private fun annaWritesToSara(text: String): Pair<HomeActivity, String> {
        val home = start.homeAs("anna@guests.test", "anna-pass")
        val url = (runBlocking { start.get<UserRepository>().startChat("u-sara") } as DataSuccess).data!!
        home.navigate(HomeNavGraphDirections.toChatChannelFragment(url))
        val channel = start.waitFor { home.shown<ChatChannelFragment>()?.takeIf { it.view?.findViewById<View>(R.id.etInputText) != null } }
        channel.requireView().findViewById<EditText>(R.id.etInputText).setText(text)
        channel.requireView().findViewById<View>(R.id.btnSend).performClick()
        start.waitFor { channel.requireView().rowTexts(R.id.rvMessageList, R.id.tvMessage).takeIf { text in it } }
        return home to url
    }

    @Test
    fun aMessageOneUserSendsIsListedAndShownForTheOther() {
        val (anna, _) = annaWritesToSara("Dinner on Friday?")
        start.leave(anna)

        val sara = start.homeAs("sara@hosts.test", "sara-pass")
        sara.navigate(HomeNavGraphDirections.toChatGlobal())
        val list = start.waitFor { sara.shown<ChatFragment>()?.view?.takeIf { it.row(R.id.rvChannelList) != null } }
        assertEquals("Dinner on Friday?", list.rowText(R.id.rvChannelList, R.id.tvLastMessage))
        list.row(R.id.rvChannelList)!!.performClick()
        val channel = start.waitFor { sara.shown<ChatChannelFragment>()?.view?.takeIf { it.row(R.id.rvMessageList) != null } }
        assertEquals("Dinner on Friday?", channel.rowText(R.id.rvMessageList, R.id.tvMessage))
        assertEquals("Anna Neri", channel.findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    @Test
    fun reportingAChatSendsTheReasonForThatChannel() {
        val (home, url) = annaWritesToSara("Hello")
        home.shown<ChatChannelFragment>()!!.requireView().findViewById<View>(R.id.actions).performClick()
        val report = start.waitFor { home.shown<OptionPickerBottomSheet>()?.view?.row(R.id.list) }
        assertEquals(home.getString(R.string.chat_report), report.findViewById<TextView>(R.id.label).text.toString())
        report.performClick()
        start.waitFor { home.shown<InfoBottomSheet>()?.view?.findViewById<View>(R.id.positiveButton) }.performClick()
        val form = start.waitFor { home.shown<ReportChatFragment>()?.view }
        form.findViewById<EditText>(R.id.messageEditText).setText("Rude messages all evening")
        form.findViewById<View>(R.id.sendButton).performClick()
        val sent = start.waitFor { start.server.store.reports.firstOrNull { it["channel"] == url } }
        assertEquals("Rude messages all evening", sent["message"])
        assertEquals("u-anna", sent["by"])
    }
}
