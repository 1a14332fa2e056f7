/*
 * Turns links into in-app navigation in HomeActivity and builds a JSON tag set from a User. The
 * Uri router matches the path against a fixed order of prefixes and picks a HomeNavGraphDirections
 * target. For event manage and duplicate links it builds a frontend URL from Koin-supplied values
 * and the stored access token. Plain http(s) links open in a Custom Tab instead, and fall back to
 * the WebView fragment when no activity can handle them. The String router sends absolute URLs
 * straight out and wraps relative paths in a Uri so they go through the same path matching.
 */
package com.obvonor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.SHARE_STATE_ON
import androidx.navigation.NavDirections
import com.obvonor.model.User
import com.obvonor.repos.accessToken
import com.obvonor.ui.home.HomeActivity
import org.json.JSONObject
import org.koin.core.KoinComponent
import java.util.Locale

/**
 * Picks a destination, then navigates once at the end; branches that handle the link themselves or
 * do not match yield null, so nothing is navigated.
 */
fun HomeActivity.router(uri: Uri) {
    val actionDestination: NavDirections? = when {
        uri.path == null -> null
        // The specific "/users/me/..." prefixes must stay above the general "/users/" case, or
        // "/users/me/credits" would open a user with id "me/credits".
        uri.path?.startsWith("/users/me/credits") == true -> HomeNavGraphDirections.globalCreditsFragment()
        uri.path?.startsWith("/users/me/relationships") == true -> HomeNavGraphDirections.toNetworkFragment()
        uri.path?.startsWith("/users/me/pending-reviews") == true -> HomeNavGraphDirections.toPendingReviewsFragment()
        uri.path?.startsWith("/referral/share") == true -> HomeNavGraphDirections.globalInviteFragment()
        uri.path?.startsWith("/referred") == true -> HomeNavGraphDirections.globalYourInvitationsFragment()
        uri.path?.startsWith("/users/me/people-met") == true -> HomeNavGraphDirections.toPeopleMetFragment()
        uri.path?.startsWith("/users/") == true -> {
            // Everything after the prefix becomes the id, so "/users/abc" gives userId "abc".
            val comehomer = uri.path!!.substring("/users/".length)
            HomeNavGraphDirections.actionGlobalComehomerFragment(userId = comehomer)
        }
        uri.path?.startsWith("/chat/") == true -> {
            val channel = uri.path!!.substring("/chat/".length)
            HomeNavGraphDirections.toChatChannelFragment(channel)
        }
        uri.path?.startsWith("/events/") == true -> {
            // For "/events/42/checkout" this gives "42/checkout"; the suffix checks below then
            // take "42" as the id, while "/events/42" opens event details.
            val event = uri.path!!.substring("/events/".length)

            when {
                event.endsWith("/checkout") -> {
                    // The id is cut at the first slash, so "42/x/checkout" still yields "42".
                    val eventId = event.substring(0, event.indexOf("/"))
                    HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser = true)
                }
                event.endsWith("/manage") -> {
                    val eventId = event.substring(0, event.indexOf("/"))
                    // An anonymous KoinComponent gives this extension function access to the Koin
                    // container without injection into the activity.
                    val koinComponent = object : KoinComponent {}
                    val context: Context = koinComponent.getKoin().get()
                    val preferences: SharedPreferences = koinComponent.getKoin().get()
                    val baseUrl: String? = koinComponent.getKoin().getProperty("frontendUrl")
                    val token = preferences.accessToken
                    val locale = Locale.getDefault()
                    // For id "42", language "en" and base "B", this builds
                    // "B/app/events/42/edit?section=info&agent=app&auth=<token>&language=en&platform=android".
                    val url = "$baseUrl/app/events/${Uri.encode(eventId)}/edit?section=info&agent=app&auth=${token}&language=${locale.language}&platform=android"

                    HomeNavGraphDirections.actionGlobalWebViewFragment(context.getString(R.string.event_window_buttons_manage), url)
                }
                event.endsWith("/duplicate") -> {
                    val eventId = event.substring(0, event.indexOf("/"))
                    val koinComponent = object : KoinComponent {}
                    val context: Context = koinComponent.getKoin().get()
                    val preferences: SharedPreferences = koinComponent.getKoin().get()
                    val baseUrl: String? = koinComponent.getKoin().getProperty("frontendUrl")
                    val token = preferences.accessToken
                    val locale = Locale.getDefault()
                    // The source event travels in copyFrom, so the organize page starts from a
                    // copy of it.
                    val url = "$baseUrl/app/hosts/events/organize?auth=${token}&language=${locale.language}&platform=android&copyFrom=${Uri.encode(eventId)}"

                    HomeNavGraphDirections.actionGlobalWebViewFragment(context.getString(R.string.event_window_buttons_duplicate), url)
                }
                else -> HomeNavGraphDirections.toEventDetailFragment(event)
            }
        }
        // This only applies when no path prefix matched above, for example an external site link.
        uri.scheme == "http" || uri.scheme == "https" -> {
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setShareState(SHARE_STATE_ON)
                builder.setUrlBarHidingEnabled(true)
                val intent = builder.build()
                intent.launchUrl(this, uri)
                // The Custom Tab already shows the page, so no in-app destination is returned.
                null
            }catch (e: ActivityNotFoundException) {
                HomeNavGraphDirections.actionGlobalWebViewFragment("Obvonor", uri.toString())
            }
        }
        else -> {
            Log.d("HomeActivity", "Unknown action")
            null
        }
    }

    if (actionDestination != null) navigate(actionDestination)
}

fun HomeActivity.router(target: String) {
    // Any target starting with "http", including "https", opens in a Custom Tab; targets that are
    // neither URLs nor paths starting with "/" are ignored.
    if (target.startsWith("http")) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            builder.setShareState(SHARE_STATE_ON)
            builder.setUrlBarHidingEnabled(true)
            val intent = builder.build()
            intent.launchUrl(this, Uri.parse(target))
        } catch (e: ActivityNotFoundException) {
            navigate(HomeNavGraphDirections.actionGlobalWebViewFragment("Obvonor", target))
        }
    } else if (target.startsWith("/")) {
        // Relative targets are resolved as in-app routes
        router(Uri.parse("internal://notification$target"))
    }
}

/**
 * Builds a flat JSON object whose keys include dotted names such as "coordinates.latitude" as
 * literal strings, not nested objects.
 */
fun User.toOneSignalTags(): JSONObject {
    val tags = JSONObject()

    fun set(key: String, value: Any?) {
        // With org.json, putting a null value removes the key, so missing profile fields are left
        // out.
        tags.put(key, value)
    }

    set("gender", gender)
    set("name", name)
    set("surname", surname)
    set("host", status?.host ?: false)
    set("superhost", status?.superhost ?: false)
    set("ambassador", status?.ambassador ?: false)
    set("experiences", kpis?.events)
    set("city", location?.city)
    set("country", location?.country)
    set("coordinates.latitude", location?.coordinates?.latitude)
    set("coordinates.longitude", location?.coordinates?.longitude)

    return tags
}
