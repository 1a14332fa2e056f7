/*
 * Shows a user's notifications in a RecyclerView with two row layouts, chosen per item from its
 * NotificationSize. getItemViewType maps the size to a view-type constant, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder back using the same size
 * and fills it. Both holders render the text as HTML, shorten long untargeted messages with a
 * read-more suffix, load image and badge through Glide, and tint the row by read state. Items
 * arrive through addItems or setItems, and row taps go to the onItemClicked callback.
 */
package com.obvonor.ui.home.home.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutNotificationLargeBinding
import com.obvonor.databinding.LayoutNotificationSmallBinding
import com.obvonor.model.NotificationSize
import com.obvonor.model.UserNotification
import com.obvonor.ui.getColorCompat
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any other value
 * makes onCreateViewHolder throw.
 */
private const val NOTIFICATION_SMALL = 1
private const val NOTIFICATION_LARGE = 2

class NotificationListAdapter(
        val onItemClicked: (item: UserNotification) -> Unit
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setItems stores the caller's list itself rather than a copy, and getItems returns this same
     * list.
     */
    private var items: MutableList<UserNotification> = mutableListOf<UserNotification>()
    /**
     * One formatter is shared by every large row and formats a date as the day number and month
     * name in the device's default locale.
     */
    private val df = SimpleDateFormat("d MMMM", Locale.getDefault())

    /**
     * Character count above which untargeted notification text is cut and followed by the
     * read-more label.
     */
    private val textTrimValue = 160

    /**
     * Appends items and reports only the new range. Example: with 10 items, adding 5 records the
     * old size 10 and notifies positions 10 through 14, so the size must be read before addAll.
     */
    fun addItems(newItems: List<UserNotification>) {
        val size = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(size, newItems.size)
    }

    fun getItems(): MutableList<UserNotification> = items

    /**
     * Replaces the whole list and redraws every row, because no range information is available.
     */
    fun setItems(value: MutableList<UserNotification>) {
        this.items = value
        notifyDataSetChanged()
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {

                NOTIFICATION_SMALL -> {
                    val binding = LayoutNotificationSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SmallNotificationViewHolder(binding)
                }

                NOTIFICATION_LARGE -> {
                    val binding = LayoutNotificationLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    LargeNotificationViewHolder(binding)
                }
                else -> throw IllegalStateException("Unkonwn notification type")
            }

    /**
     * Built once from the default locale when the adapter is created, then reused by every small
     * row for relative times.
     */
    var timeAgoLocale = TimeAgoMessages.Builder().withLocale(Locale.getDefault()).build()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The handler captures this item and position at bind time, so after the callback that row
        // is rebound and shows any change the callback made to the item.
        holder.itemView.setOnClickListener {
            onItemClicked(item)
            notifyItemChanged(position)
        }

        // The cast matches the holder type because getItemViewType chose the view type from this
        // same size value.
        when (item.size) {
            NotificationSize.SMALL -> (holder as SmallNotificationViewHolder).setNotification(item)
            NotificationSize.LARGE -> (holder as LargeNotificationViewHolder).setNotification(item)
            else -> {

            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (this.items[position].size) {
            NotificationSize.SMALL -> NOTIFICATION_SMALL
            NotificationSize.LARGE -> NOTIFICATION_LARGE
        }
    }

    private inner class SmallNotificationViewHolder(private val binding: LayoutNotificationSmallBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun setNotification(item: UserNotification) {

            // In the small layout the main image and the badge icon are both cropped to circles.
            Glide.with(binding.root).load(item.image)
                    .circleCrop()
                    .into(binding.img)
            Glide.with(binding.root).load(item.icon)
                    .circleCrop()
                    .into(binding.badge)


            // Windows-style line breaks become <br> so they survive HTML parsing.
            binding.text.text = HtmlCompat.fromHtml(
                    item.text.replace("\r\n", "<br>"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Text is cut only when the notification has no target, and a literal "null" in any
            // letter case also counts as none. Example: a 200-character text with an empty target
            // shows its first 160 raw characters, then "... " and the bold read-more label. The
            // cut uses the unconverted text, so its line breaks are not turned into <br>.
            if (
                    (item.target.isNullOrEmpty() || item.target.equals("null", true))
                    && item.text.length > textTrimValue
            ) {
                binding.text.text = HtmlCompat.fromHtml(
                        "${item.text.substring(0, textTrimValue)}... " +
                                "<b><font color=\"#ff3345\">${binding.root.context.getString(R.string.read_more)}</font></b>"
                        ,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            // Relative time is computed from the epoch milliseconds of the notification date.
            binding.time.text = TimeAgo.using(item.date.time, timeAgoLocale)

            // The row background shows read state: one color resource for read rows and another
            // for unread ones.
            binding.root.setBackgroundColor(binding.root.context.getColorCompat(if (item.read) R.color.onboarding_background else R.color.primarylight))
        }


    }

    private inner class LargeNotificationViewHolder(private val binding: LayoutNotificationLargeBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun setNotification(item: UserNotification) {

            // Unlike the small row, the main image fills its view with a center crop, and only the
            // badge is circular.
            Glide.with(binding.root).load(item.image)
                    .centerCrop()
                    .into(binding.img)
            Glide.with(binding.root).load(item.icon)
                    .circleCrop()
                    .into(binding.badge)

            binding.text.text = HtmlCompat.fromHtml(
                    item.text.replace("\r\n", "<br>"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Same trimming rule as the small row, but here the read-more label is underlined
            // instead of bold.
            if ((item.target.isNullOrEmpty() || item.target.equals("null", true))
                    &&
                    item.text.length > textTrimValue) {
                binding.text.text = HtmlCompat.fromHtml(
                        "${item.text.substring(0, textTrimValue)}... " +
                                "<u><font color=\"#ff3345\">${binding.root.context.getString(R.string.read_more)}</font></u>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }


            // Large rows show an absolute day and month, for example "5 March" in an English
            // locale, instead of a relative time.
            binding.time.text = df.format(item.date)


            // The title's color value is placed after '#' in a font tag, so it must be hex digits;
            // when there is no title, the label is set to an empty string.
            binding.label.text = item.title?.let {
                HtmlCompat.fromHtml(
                        "<font color=#${it.color}>${it.text}</font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } ?: ""


            binding.root.setBackgroundColor(binding.root.context.getColorCompat(if (item.read) R.color.onboarding_background else R.color.primarylight))
        }

    }


}
