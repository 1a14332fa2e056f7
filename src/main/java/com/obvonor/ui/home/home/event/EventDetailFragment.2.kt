package com.obvonor.ui.home.home.event

import android.content.Context
import android.content.Intent
import android.view.View
import com.obvonor.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pattern keeps 'dalle' as literal text, and the locale is read once, when this file's
 * top-level values are first initialized.
 */
val eventDateFormat = SimpleDateFormat("EEE d MMMM 'dalle' HH:mm", Locale.getDefault())

fun Context.shareEvent(eventId: String) {
  val sendIntent: Intent = Intent().apply {
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_sheets_labels_event, eventId))
    type = "text/plain"
  }
  // The chooser makes the user pick a target app each time instead of reusing a default.
  startActivity(Intent.createChooser(sendIntent, "Condividi"))
}

fun Date.formatEventDate(): String {
  return eventDateFormat.format(this)
}

fun showBlock(vararg views: View) {
  for (v in views) {
    v.visibility = View.VISIBLE
  }
}

fun showBlock(views: Collection<View>) {
  for (v in views) {
    v.visibility = View.VISIBLE
  }
}

fun hideBlock(vararg views: View) {
  for (v in views) {
    v.visibility = View.GONE
  }
}

fun hideBlock(views: Collection<View>) {
  for (v in views) {
    v.visibility = View.GONE
  }
}

private const val TAG = "EventDetailFragment"

private const val MAPBOX_TOKEN =
  "YOUR_MAPBOX_ACCESS_TOKEN"

private fun mapUrl(
  latitude: Double,
  longitude: Double,
  width: Int,
  style: String = "light-v10",
  zoom: Int = 14
): String {
  // The path order is longitude then latitude. Height is two thirds of the width with integer
  // division: width 300 gives 300x200, width 100 gives 100x66.
  return "https://api.mapbox.com/styles/v1/mapbox/$style/static/$longitude,$latitude,$zoom,0/${width}x${width * 2 / 3}@2x?logo=false&access_token=$MAPBOX_TOKEN"
}
