/*
 * Formats an event's date as weekday, day and month, and its time as 24-hour clock, in the
 * device's default locale.
 */
package com.obvonor.ui.home.home.event

import java.text.SimpleDateFormat
import java.util.Locale

val eventDateFormat = SimpleDateFormat("EEE d MMMM", Locale.getDefault())
val eventTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
