package com.obvonor.ui

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.obvonor.model.Tos

/**
 * Shows each document's text (its name when it has none), one a line, with the document's name
 * made clickable: a click hands the document's url to [onClick].
 */
fun setTextWithClickableTosses(textView: TextView, onClick: (Uri) -> Unit, vararg tosses: Tos) {
    val text = SpannableStringBuilder()
    tosses.forEachIndexed { index, tos ->
        if (index > 0) text.append('\n')
        val start = text.length
        val line = tos.description ?: tos.label
        text.append(line)
        val at = line.indexOf(tos.label).takeIf { it >= 0 && tos.label.isNotEmpty() }
        val (from, to) = if (at != null) start + at to start + at + tos.label.length else start to text.length
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(Uri.parse(tos.url))
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}
