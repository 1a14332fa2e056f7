/*
 * Checks the string and Uri helpers that decide whether a path is a gifted-ticket link and pull
 * its two ids out, in event-then-invitation order, including with a query string and for null or
 * non-matching input.
 */
package com.obvonor.ui.invitation

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gifted-ticket link rule the router and the event detail rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvitationUtilsTest {

    @Test
    fun onlyAWholeEventInvitationPathIsAnInvitationLink() {
        assertTrue("/events/5f1a0c/invitations/inv12".isInvitationUrl())
        assertTrue(Uri.parse("https://app.example/events/5f1a0c/invitations/inv12").isInvitationUri())
        assertFalse("/events/5f1a0c".isInvitationUrl())
        // A trailing segment after the invitation id disqualifies the path.
        assertFalse("/events/5f1a0c/invitations/inv12/accept".isInvitationUrl())
        // An upper-case event id is rejected.
        assertFalse("/events/5F1A0C/invitations/inv12".isInvitationUrl())
        // Null input answers false rather than throwing.
        assertFalse((null as String?).isInvitationUrl())
        assertFalse((null as Uri?).isInvitationUri())
    }

    @Test
    fun idsComeOutInEventThenInvitationOrder() {
        // Another scheme and host still match, because only the path is examined.
        val ids = Uri.parse("obvonor://app/events/5f1a0c/invitations/inv12").extractIdsFromInvitationUri()
        assertEquals("5f1a0c" to "inv12", ids)
    }

    @Test
    fun aSharedLinkWithAQueryStillGivesItsIds() {
        // The query string does not take part in the match or in the ids.
        val uri = Uri.parse("https://app.example/events/5f1a0c/invitations/inv12?utm_source=share")
        assertTrue(uri.isInvitationUri())
        assertEquals("5f1a0c" to "inv12", uri.extractIdsFromInvitationUri())
    }

    /**
     * Any Exception type satisfies the test; only that extraction throws is checked.
     */
    @Test(expected = Exception::class)
    fun aLinkThatIsNoInvitationIsRefused() {
        Uri.parse("https://app.example/events/5f1a0c").extractIdsFromInvitationUri()
    }
}
