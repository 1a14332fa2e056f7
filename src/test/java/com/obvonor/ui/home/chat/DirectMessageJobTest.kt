package com.obvonor.ui.home.chat

import android.app.Application
import android.view.View
import android.widget.EditText
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.chat_list.ChatFragment
import com.obvonor.ui.home.chat.report.ReportChatViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Direct messages (D1) and reporting a chat (D3), from the app's start against the stand-ins. The contact
 * picker and the report form are data-binding screens, which wait for the app's binding mapper; the test starts
 * the chat and sends the report through what those screens call.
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
        val (_, url) = annaWritesToSara("Hello")
        val report = KoinJavaComponent.get<ReportChatViewModel>(ReportChatViewModel::class.java, null) {
            parametersOf(url, "data:image/png;base64,AAAA")
        }
        report.messageValidator.validatorValue.value = "Rude messages all evening"
        report.send()
        val sent = start.waitFor { start.server.store.reports.firstOrNull { it["channel"] == url } }
        assertEquals("Rude messages all evening", sent["message"])
        assertEquals("u-anna", sent["by"])
    }
}
