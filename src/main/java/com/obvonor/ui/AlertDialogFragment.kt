/*
 * Fills an alert layout binding and gives Fragment and HomeActivity shortcuts that pass a fixed
 * code point and a message to HomeActivity.showAlert. bindAlert shows the code point as emoji text
 * and renders the message as HTML. It tints the card, picks the text and close-icon colour from
 * the background, and wires the close and optional card clicks. Each Fragment shortcut does
 * nothing and returns null when the fragment's activity is not a HomeActivity.
 */
package com.obvonor.ui

import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.databinding.adapters.Converters
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.LayoutAlertBinding
import com.obvonor.ui.home.HomeActivity

fun LayoutAlertBinding.bindAlert(
    emojii: Int,
    message: String,
    bgColor: Int,
    onClick: (() -> Unit)?,
    onClose: () -> Unit
) {
    val context = root.context
    // Character.toChars yields two UTF-16 chars (a surrogate pair) for code points above 0xFFFF
    // and one char otherwise.
    emoji.text = String(Character.toChars(emojii))
    // Legacy mode renders inline HTML tags such as <b> in the message.
    text.text =
        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    alertCard.backgroundTintList = Converters.convertColorToColorStateList(
        context.getColorCompat(bgColor)
    )

    // Only this background gets the text_bold colour for the text and the close icon, and every
    // other background gets white.
    if (bgColor == R.color.language_toogle_background) {
        text.setTextColor(context.getColorCompat(R.color.text_bold))
        close.setColorFilter(context.getColorCompat(R.color.text_bold))
    } else {
        text.setTextColor(context.getColorCompat(R.color.white))
        close.setColorFilter(context.getColorCompat(R.color.white))
    }

    close.setOnClickListener {
        onClose()
    }
    // Without onClick the card has no click listener. With one, a tap runs onClick and then
    // onClose, so the alert closes after the action.
    if (onClick != null) {
        alertCard.setOnClickListener {
            onClick()
            onClose()
        }
    }
}

/**
 * The as? cast yields null when activity is null or of another type, so showAlert is skipped.
 */
fun Fragment.bellAlertLog() =
    (activity as? HomeActivity)?.showAlert(128276, "With ClickListener") {
        Log.d("Alert", "Click listener alert")
    }

fun Fragment.bellAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(128276, message)

fun Fragment.checkAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(9989, message)

fun Fragment.ticketSentAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(128232, message)

fun Fragment.clipAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(128206, message)

fun Fragment.ticketAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(127903, message)

fun Fragment.alarmAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(9200, message)

fun Fragment.keyAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(128273, message)

fun Fragment.starAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(11088, message)

fun Fragment.warningAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(9940, message)

fun Fragment.cameraAlert(message: String) =
    (activity as? HomeActivity)?.showAlert(128247, message)

/**
 * Unlike the Fragment helpers, this is called on a HomeActivity directly and requires a click
 * action.
 */
fun HomeActivity.notificationAlert(message: String, onClick: () -> Unit) =
    showAlert(128276, message, onClick)
