/*
 * Extension properties that read and write named keys in any SharedPreferences, each getter
 * falling back to a default when its key is absent. Missing strings come back as the UNDEFINED
 * marker, which callers test with isUndefined rather than null. Most setters use edit without
 * arguments; buildVersion and the two clear functions pass true to commit synchronously. clearUser
 * keeps first-open, build version, the prompt flags and the payment browser info.
 */
package com.obvonor.repos

import android.content.SharedPreferences
import androidx.core.content.edit
import com.obvonor.FIRST_INSTALL

private const val ACCESS_TOKEN = "access_token"
private const val USER = "user"
private const val LINE = "line"
private const val LOCATION = "location"
private const val FILTERS = "filters"
private const val QUICKACTIONS = "quick_actions"
private const val RADIUS = "radiusV2"
private const val LAST_REVIEW = "last_review"
private const val FIRST_OPEN = "first_open"
private const val BUILD_VERSION = "build_version"
private const val NOTIFICATION_PERMISSION_PROMPTED = "NOTIFICATION_PERMISSION_PROMPTED"
private const val FIRST_PARTICIPANT_NOT_SHOW = "FIRST_PARTICIPANT_NOT_SHOW"
private const val MANGOPAY_WEBVIEW_BROWSER_INFO = "MANGOPAY_WEBVIEW_BROWSER_INFO"
private const val MANGOPAY_WEBVIEW_BROWSER_INFO_VERSION = "MANGOPAY_WEBVIEW_BROWSER_INFO_VERSION"
private const val PROFILE_EDIT_GALLERY_INSTRUCTIONS_SHOWN_KEY = "PROFILE_EDIT_GALLERY_INSTRUCTIONS_SHOWN"

/**
 * Marker returned by the string getters for missing keys; a stored value equal to this text cannot
 * be told apart from absence.
 */
const val UNDEFINED = "undefined"

/**
 * Reads true until something writes false; outside this file the private setter leaves
 * setAlreadyOpened as the only way to change it.
 */
var SharedPreferences.firstOpen: Boolean
    get() = getBoolean(FIRST_OPEN, true)
    private set(firstOpen) = edit { putBoolean(FIRST_OPEN, firstOpen) }

fun SharedPreferences.setAlreadyOpened() {
    firstOpen = false
}

/**
 * An absent key yields FIRST_INSTALL, and the write commits synchronously, so it is stored before
 * the setter returns.
 */
var SharedPreferences.buildVersion: Int
    get() = getInt(BUILD_VERSION, FIRST_INSTALL)
    set(buildVersion) = edit(true) { putInt(BUILD_VERSION, buildVersion) }

/**
 * The elvis only covers the nullable return type of getString; a missing token still yields
 * UNDEFINED.
 */
var SharedPreferences.accessToken: String
    get() = getString(ACCESS_TOKEN, UNDEFINED) ?: UNDEFINED
    set(value) = edit { putString(ACCESS_TOKEN, value) }

var SharedPreferences.user: String
    get() = getString(USER, UNDEFINED) ?: UNDEFINED
    set(userJson) = edit { putString(USER, userJson) }

var SharedPreferences.lastReview: String
    get() = getString(LAST_REVIEW, UNDEFINED) ?: UNDEFINED
    set(reviewJson) = edit { putString(LAST_REVIEW, reviewJson) }

var SharedPreferences.filters: String
    get() = getString(FILTERS, UNDEFINED) ?: UNDEFINED
    set(filters) = edit { putString(FILTERS, filters) }

var SharedPreferences.quickActions: String
    get() = getString(QUICKACTIONS, UNDEFINED) ?: UNDEFINED
    set(filters) = edit { putString(QUICKACTIONS, filters) }

var SharedPreferences.line: String
    get() = getString(LINE, UNDEFINED) ?: UNDEFINED
    set(line) = edit { putString(LINE, line) }

var SharedPreferences.location: String
    get() = getString(LOCATION, UNDEFINED) ?: UNDEFINED
    set(location) = edit { putString(LOCATION, location) }

/**
 * Stored under the radiusV2 key; when that key is absent the radius reads as 50.
 */
var SharedPreferences.radius: Int
    get() = getInt(RADIUS, 50)
    set(radius) = edit { putInt(RADIUS, radius) }

var SharedPreferences.wasNotificationPermissionPrompted: Boolean
    get() = getBoolean(NOTIFICATION_PERMISSION_PROMPTED, false)
    set(value) = edit {
        putBoolean(NOTIFICATION_PERMISSION_PROMPTED, value)
    }

var SharedPreferences.wasFirstParticipantNotShowedInfoShown: Boolean
    get() = getBoolean(FIRST_PARTICIPANT_NOT_SHOW, false)
    set(value) = edit {
        putBoolean(FIRST_PARTICIPANT_NOT_SHOW, value)
    }

var SharedPreferences.mangopayWebviewBrowserInfoVersion: Int
    get() = getInt(MANGOPAY_WEBVIEW_BROWSER_INFO_VERSION, 0)
    set(value) = edit { putInt(MANGOPAY_WEBVIEW_BROWSER_INFO_VERSION, value) }

/**
 * Unlike the other string fields, this one returns null when absent; setting it to null through
 * putString clears the entry.
 */
var SharedPreferences.mangopayWebviewBrowserInfo: String?
    get() = getString(MANGOPAY_WEBVIEW_BROWSER_INFO, null)
    set(value) = edit { putString(MANGOPAY_WEBVIEW_BROWSER_INFO, value) }

var SharedPreferences.profileEditGalleryInstructionsShown: Boolean
    get() = getBoolean(PROFILE_EDIT_GALLERY_INSTRUCTIONS_SHOWN_KEY, false)
    set(value) = edit { putBoolean(PROFILE_EDIT_GALLERY_INSTRUCTIONS_SHOWN_KEY, value) }

/**
 * Removes session and search keys in one synchronous commit, so reads right after it return their
 * defaults.
 */
fun SharedPreferences.clearUser() {
    edit(true) {
        remove(ACCESS_TOKEN)
        remove(USER)
        remove(FILTERS)
        remove(LINE)
        remove(QUICKACTIONS)
        remove(LAST_REVIEW)
        remove(RADIUS)
        remove(LOCATION)
    }
}

/**
 * Resets only filters, line and quick actions, leaving radius and location as they were.
 */
fun SharedPreferences.clearFilters() {
    edit(true) {
        remove(FILTERS)
        remove(LINE)
        remove(QUICKACTIONS)
    }
}

/**
 * Uses exact string equality, so text that differs in case or whitespace counts as defined.
 */
fun String.isUndefined() = this == UNDEFINED
