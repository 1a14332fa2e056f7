package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.obvonor.databinding.LayoutEventDetailDescriptionBinding
import com.obvonor.widgets.InternalLinkMovementMethod

class EventDetailDescription : FrameLayout {

    private val binding = LayoutEventDetailDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(description: String, neededFromGuests: String?, onLinkClicked: (url: String) -> Unit) {
        with(binding) {

            // Prepare data to display
            val movementMethod = InternalLinkMovementMethod { link ->
                onLinkClicked(link)
                true
            }

            // Set data to views
            this.description.also { view ->
                // Bare web URLs in the text also become links, beside the HTML's own.
                view.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).withWebLinks()
                // The shared movement method routes taps on links to onLinkClicked.
                view.movementMethod = movementMethod
            }
            // The container is only ever made visible here. When there is nothing from guests it
            // keeps its layout visibility.
            neededFromGuests?.also { str ->
                needFromGuestsContainer.isVisible = true
                // this. selects the binding view over the shadowing neededFromGuests parameter.
                this.neededFromGuests.also { view ->
                    view.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY).withWebLinks()
                    view.movementMethod = movementMethod
                }
            }
        }
    }
}

/**
 * The text with its bare web URLs linked too. Linkify removes the links already on the text it
 * works on, so it works on a copy, and only its links that overlap no link of the text are added.
 */
private fun Spanned.withWebLinks(): Spannable = SpannableString(this).also { text ->
    val links = SpannableString(this).apply { Linkify.addLinks(this, Linkify.WEB_URLS) }
    links.getSpans(0, links.length, URLSpan::class.java)
        .filter { text.getSpans(links.getSpanStart(it), links.getSpanEnd(it), URLSpan::class.java).isEmpty() }
        .forEach { text.setSpan(it, links.getSpanStart(it), links.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
