/*
 * Sets the visibility of one view, a collection, an array or a vararg list of views, and shares an
 * event through the system's share sheet. The shorter forms all feed the loops here, which use
 * GONE so a hidden block also gives up its layout space.
 */
package com.obvonor.ui.home.home.event

import android.content.Context
import android.content.Intent
import android.view.View
import com.obvonor.R

const val EVENT_DETAIL_FRAGMENT_UPDATED_EVENT_ID_KEY = "EVENT_DETAIL_FRAGMENT_UPDATED_EVENT_ID"
const val EVENT_DETAIL_FRAGMENT_RESULT_CODE = "EVENT_DETAIL_FRAGMENT_RESULT_CODE"

/**
 * When there are multiple blocks with same visibility, collection-based versions are more convenient to use
 */
fun hideBlock(views: Collection<View>) {
    for (view in views) {
        view.visibility = View.GONE
    }
}

fun showBlock(views: Collection<View>) {
    for (view in views) {
        view.visibility = View.VISIBLE
    }
}

fun showBlock(vararg views: View) {
    for (view in views) {
        view.visibility = View.VISIBLE
    }
}

fun hideBlock(vararg views: View) {
    for (view in views) {
        view.visibility = View.GONE
    }
}

fun View.showBlock() = showBlock(listOf(this))

fun View.hideBlock() = hideBlock(listOf(this))

/**
 * The vararg function and this array extension both take a View array on the JVM, so the distinct
 * JVM name keeps their signatures from clashing.
 */
@JvmName("showBlockArray")
fun Array<out View>.showBlock() = showBlock(toList())

@JvmName("hideBlockArray")
fun Array<out View>.hideBlock() = hideBlock(toList())

fun Context.shareEvent(eventId: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        // The event id fills the shared string's format argument, and that text is sent as plain
        // text through a chooser titled with the short share label.
        putExtra(Intent.EXTRA_TEXT, this@shareEvent.getString(R.string.share_sheets_labels_event, eventId))
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(
        sendIntent,
        this@shareEvent.getString(R.string.event_window_buttons_share_short),
    )
    startActivity(shareIntent)
}
