/*
 * Runs the Sendbird UIKit channel list and channel screens with two users in one process, using
 * the app's chat helpers to initialise, connect, fetch channels and send. Ann connects, creates a
 * group channel with Bob, sends one message and disconnects; Bob then connects and the two
 * fragments are shown in turn in a bare FragmentActivity. show commits each fragment
 * synchronously, drains the main looper, then measures and lays the root out at a fixed size so
 * the first RecyclerView row is bound before the test reads its texts.
 */
package com.obvonor.ui.home.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.sendbird.android.GroupChannel as GroupChannelV3
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.interfaces.UserInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatUtilsTest {

    private fun chatUser(id: String, name: String) = object : UserInfo {
        override fun getUserId() = id
        override fun getNickname() = name
        override fun getProfileUrl() = ""
    }

    private fun FragmentActivity.show(fragment: Fragment): View {
        // commitNow applies the replace before returning, so the view exists for requireView
        // below.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()
        // An explicit measure and layout at 1080 by 1920 gives the lists room to bind their first
        // row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /**
     * The !! throws if row 0 has not been bound.
     */
    private fun View.firstRowText(list: Int, text: Int): String =
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(text).text.toString()

    @Test
    fun messageOneUserSendsShowsInTheOtherUsersChannelListAndChannel() = runBlocking {
        val context = RuntimeEnvironment.getApplication()

        sendbirdInitialize(context, "app-id", chatUser("ann", "Ann"))
        sendbirdConnect()
        // suspendCoroutine turns the callback of the v3 createChannel into a value the test can
        // wait on.
        val url = suspendCoroutine<String> { cont ->
            GroupChannelV3.createChannel(groupChannelParams(listOf("bob", "ann"))) { channel, _ -> cont.resume(channel.url) }
        }
        sendUserMessageCoroutine(getChannelCoroutine(url)!!, "See you at eight")
        // Ann disconnects before the helpers are initialised again as Bob.
        sendbirdDisconnect()

        sendbirdInitialize(context, "app-id", chatUser("bob", "Bob"))
        sendbirdConnect()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Lists only channels Bob has joined; the header is left out of the layout.
        val channelList = activity.show(
            ChannelListFragment.Builder()
                .setUseHeader(false)
                .setGroupChannelListQuery(GroupChannel.createMyGroupChannelListQuery(
                    GroupChannelListQueryParams().apply { myMemberStateFilter = MyMemberStateFilter.JOINED }))
                .build()
        )
        assertEquals("See you at eight", channelList.firstRowText(R.id.rvChannelList, R.id.tvLastMessage))
        // Bob has not read Ann's message, so his unread count is one.
        assertEquals("1", channelList.firstRowText(R.id.rvChannelList, R.id.tvUnreadCount))

        val channel = activity.show(ChannelFragment.Builder(url).setUseHeader(false).build())
        assertEquals("Ann", channel.firstRowText(R.id.rvMessageList, R.id.tvNickname))
        assertEquals("See you at eight", channel.firstRowText(R.id.rvMessageList, R.id.tvMessage))
        // Showing the channel to Bob marks it read, bringing the unread count to zero.
        assertEquals(0, getChannelCoroutine(url)!!.unreadMessageCount)
    }
}
