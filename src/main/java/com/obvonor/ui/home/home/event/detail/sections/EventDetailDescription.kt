package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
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
                view.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Linkify runs after the HTML is set, so bare web URLs in the text also become
                // links.
                Linkify.addLinks(view, Linkify.WEB_URLS)
                // The shared movement method routes taps on links to onLinkClicked.
                view.movementMethod = movementMethod
            }
            // The container is only ever made visible here. When there is nothing from guests it
            // keeps its layout visibility.
            neededFromGuests?.also { str ->
                needFromGuestsContainer.isVisible = true
                // this. selects the binding view over the shadowing neededFromGuests parameter.
                this.neededFromGuests.also { view ->
                    view.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    Linkify.addLinks(view, Linkify.WEB_URLS)
                    view.movementMethod = movementMethod
                }
            }
        }
    }
}
