/*
 * Shows reviews that arrive page by page from a Paging source in a RecyclerView. The diff callback
 * tells the adapter which rows to keep, move or redraw when new pages or a new filter arrive. Each
 * row is inflated from its view binding and filled in by the holder's bind. Tapping a row's report
 * button hands that review to the report listener.
 */
package com.obvonor.ui.home.profile.reviews_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemReviewListBinding
import com.obvonor.model.OrganizerReview
import com.obvonor.ui.formatAsRatingScore
import com.obvonor.ui.home.home.event.ReportListener
import com.obvonor.widgets.rating_bars.StaticRatingBar
import java.text.SimpleDateFormat
import java.util.Locale

class ReviewsListPagingAdapter(
    private val reportListener: ReportListener
) :
    PagingDataAdapter<OrganizerReview, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<OrganizerReview>() {
        override fun areItemsTheSame(oldItem: OrganizerReview, newItem: OrganizerReview): Boolean {
            // A row's identity is only its review date, so two reviews with the same date count as
            // the same row when diffing.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: OrganizerReview,
            newItem: OrganizerReview
        ): Boolean =
            oldItem == newItem

    }) {

    // One formatter is shared by every holder and shows the full month name and the four-digit
    // year in the device's default locale.
    private val df =
        SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewViewHolder(ItemReviewListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    // If getItem returns null for this position, the recycled holder is left showing whatever it
    // showed before.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ReviewViewHolder)?.let { viewHolder ->
            getItem(position)?.let { viewHolder.bind(it) }
        }
    }

    private inner class ReviewViewHolder(private val binding: ItemReviewListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrganizerReview) {
            binding.ratingValue.text = item.rating.formatAsRatingScore()
            StaticRatingBar.setRating(binding.ratingBar, item.rating)
            binding.eventTitle.text = item.event.title
            binding.review.text = item.text
            binding.reviewerName.text = item.user.display_name
            binding.date.text = df.format(item.date)
            // The click listener is set again on every bind, so a recycled row reports the review
            // it shows now and not an earlier one.
            binding.reportButton.setOnClickListener {
                reportListener.reportReview(item)
            }

            // The avatar is cropped to a circle, and the placeholder drawable shows while it
            // loads.
            Glide.with(binding.root.context)
                .load(item.user.avatar)
                .placeholder(R.drawable.user_placeholder)
                .circleCrop()
                .into(binding.avatar)
        }
    }
}
