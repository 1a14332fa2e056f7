/*
 * Binds one event card in the suggested-events adapter without any activity, then checks what the
 * compact card shows and what its follow heart does. card builds an EventCardItem in which only
 * the follow state and the follower count vary. The test inflates a holder into a themed
 * FrameLayout and binds position 0. It checks the title and line, and that the caption, crew and
 * rating are hidden. It then clicks the heart and checks that the change callback receives the
 * same EventCard, updated in place.
 */
package com.obvonor.ui.home.suggested_events

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.obvonor.R
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardCover
import com.obvonor.model.EventCardItem
import com.obvonor.model.EventCardUsers
import com.obvonor.model.Tag
import com.obvonor.widgets.EventCardViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// MyApplication is not in the build yet; the card list needs no application of its own.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuggestedEventsAdapterTest {

    /**
     * The caption is given real text so the test shows compact cards hide it, rather than hiding
     * an empty field.
     */
    private fun card(following: Boolean, followers: Int) = EventCardItem(
        order_id = null, next_page_offset = null, algorithm = null, analytics = null,
        descriptor = EventCard(
            eventId = "e1", line = Tag("dinner", "Dinner"), title = "Pasta night", subtitle = null,
            caption = "Bring wine", heading = null, cover = EventCardCover(null, null, ""),
            hosts = EventCardUsers("Anna", emptyList()), rating = null, crew = null,
            participantFriends = null, followers = followers, following = following,
            canFollow = true, badges = null,
        ),
    )

    @Test
    fun compactCardShowsTheEventAndUnfollowingCountsDown() {
        val changed = mutableListOf<EventCard>()
        // The second lambda collects every EventCard the adapter reports as changed; the first is
        // ignored here.
        val adapter = SuggestedEventsAdapter({ _, _ -> }, { changed += it })
        val item = card(following = true, followers = 10)
        adapter.items = listOf(item)
        // The parent carries the app theme so that theme attributes in the card layout resolve
        // during inflation.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Obvonor))
        val holder: EventCardViewHolder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        val root = holder.itemView
        assertEquals("Pasta night", root.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals("Dinner", root.findViewById<android.widget.TextView>(R.id.line).text.toString())
        // Compact cards hide the caption even when it has text; no crew and no rating hide those.
        assertEquals(View.GONE, root.findViewById<View>(R.id.caption).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.crew).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rating).visibility)

        val heart = root.findViewById<android.widget.CheckBox>(R.id.followButton)
        assertEquals("10", heart.text.toString())
        heart.performClick()

        // assertSame requires the very same descriptor object rather than an equal copy.
        assertSame(item.descriptor, changed.single())
        assertFalse(item.descriptor.following)
        // Unfollowing from 10 leaves 9, which is written into the same descriptor and also shown
        // as the heart's text.
        assertEquals(9, item.descriptor.followers)
        assertEquals("9", heart.text.toString())
        assertFalse(heart.isChecked)
    }
}
