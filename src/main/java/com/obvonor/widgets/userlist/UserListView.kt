/*
 * Shows a horizontal stack of up to four user images beside a summary line built from a plural
 * resource and parsed as HTML. layout, layoutHomeUsers and layoutHomeCohosts are alternative entry
 * points that each write and style otherTextView. The first and last rebuild the images through
 * layoutStackImages, which also hides the whole view for an empty list. Colours, fonts and
 * visibilities set by one entry point persist until another overwrites them.
 */
package com.obvonor.widgets.userlist

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.airbnb.paris.utils.getFont
import com.obvonor.R
import com.obvonor.databinding.UserListLayoutViewBinding
import com.obvonor.model.EventOrganizers
import com.obvonor.widgets.rating_bars.StaticRatingBar
import kotlin.math.max

class UserListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var _binding: UserListLayoutViewBinding? = null
    val binding: UserListLayoutViewBinding
        get() = _binding!!

    constructor(context: Context) : this(context, null)

    init {
        _binding = UserListLayoutViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun layout(items: List<String>, pluralId: Int, isModifyEnabled: Boolean = true, showAndOtherInstedCounter: Boolean = true) {
        _binding?.apply {
            val shownCounter = layoutStackImages(items)
            // Counts users not shown as images: with 7 items and 4 images the counter is 3. When
            // showAndOtherInstedCounter is false, the full count of 7 is used instead.
            var counter = max(0, items.size - shownCounter)
            if (!showAndOtherInstedCounter) {
                counter = items.size
            }
            val text = context.resources.getQuantityString(pluralId, counter, counter)
            // A zero counter yields no count text. When modifying is allowed, an underlined label
            // is appended, which is why the string goes through HTML parsing.
            val other = (if (counter == 0) "" else text) + if (isModifyEnabled) " <u>${context.getString(R.string.after_checkout_window_labels_no_others)}</u>" else ""
            otherTextView.text = HtmlCompat.fromHtml(other, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Only text, style and visibility change here; the image stack and root visibility stay as
     * earlier calls left them.
     */
    fun layoutHomeUsers(amount: Int, pluralId: Int) {
        _binding?.apply {
            val text = context.resources.getQuantityString(pluralId, amount, amount)
            val other = (if (amount == 0) "" else text)
            otherTextView.text = HtmlCompat.fromHtml(other, HtmlCompat.FROM_HTML_MODE_LEGACY)
            otherTextView.setTextColor(context.getColor(R.color.tertiary))
            otherTextView.typeface = context.getFont(R.font.dm_sans_bold)
            previewContainer.visibility = GONE
            ratingContainer.visibility = GONE
        }
    }

    fun layoutHomeCohosts(organizers: EventOrganizers, pluralId: Int) {
        _binding?.apply {

            ratingContainer.visibility = VISIBLE
            StaticRatingBar.setRating(ratingBar, organizers.rating.toFloat())

            // Host avatars are stacked at width 20 instead of the default 24.
            organizers.hosts.map { it.avatar }.let {
                layoutStackImages(it, 20)
            }

            previewContainer.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(0,0,0,0)
            }

            // One host shows the display name in regular 14sp grey, with the superhost badge when
            // applicable. Several hosts show an uppercased plural count in bold 11sp. With no
            // hosts the text is empty, and layoutStackImages has already hidden the view.
            if (organizers.hosts.size == 1) {
                val host = organizers.hosts.first()
                otherTextView.text = host.display_name
                superhostLabel.visibility = if (host.status.superhost) VISIBLE else GONE
                otherTextView.setTextColor(context.getColor(R.color.grey55))
                otherTextView.typeface = context.getFont(R.font.dm_sans_regular)
                otherTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                val text = context.resources.getQuantityString(pluralId, organizers.hosts.size, organizers.hosts.size).uppercase()
                val other = (if (organizers.hosts.size == 0) "" else text)
                otherTextView.text = HtmlCompat.fromHtml(other, HtmlCompat.FROM_HTML_MODE_LEGACY)
                otherTextView.setTextColor(context.getColor(R.color.text_bold))
                otherTextView.typeface = context.getFont(R.font.dm_sans_bold)
                otherTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

            }
        }
    }

    private fun layoutStackImages(items: List<String>, width: Int = 24): Int {
        binding.root.visibility = if (items.isEmpty()) GONE else VISIBLE

        // Clearing first keeps repeated calls from accumulating images.
        binding.previewContainer.removeAllViews()

        val imagesLeft = items.take(4)

        imagesLeft.onEach {
            val userListItem = UserListItem(binding.root.context, null)
            userListItem.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                clipChildren = false
                clipToOutline = false
            }

            binding.previewContainer.addView(userListItem)
            // Each item sizes itself in its own layout call; at the default width of 24 no resize
            // happens.
            userListItem.layout(it, width)
        }

        // Clipping is disabled on the items, the container and the root so image content drawn
        // beyond a view's bounds stays visible.
        binding.previewContainer.clipChildren = false
        binding.previewContainer.clipToOutline = false

        binding.root.clipChildren = false
        binding.root.clipToOutline = false

        // Returns how many images were shown, at most four, which layout uses to compute the
        // remaining count.
        return imagesLeft.size
    }
}
