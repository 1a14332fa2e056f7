/*
 * Binds paginated organizer reviews into rows showing the formatted date, a circular avatar with a
 * placeholder, the event title, a numeric and star rating, HTML-rendered text, and a report button
 * that hands the review back to the listener. The base adapter handles inflation and paging, and
 * this class only fills each binding.
 */
package com.obvonor.ui.home.home.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutOrganizerReviewBinding
import com.obvonor.model.OrganizerReview
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.widgets.rating_bars.StaticRatingBar
import java.text.SimpleDateFormat
import java.util.Locale

class EventReviewListAdapter(
        var listener: ReportListener
) : MyPaginatingRvAdapter<OrganizerReview, LayoutOrganizerReviewBinding>(){

    private val df = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

    override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
    ): LayoutOrganizerReviewBinding {
        // Passes false instead of attachToParent because the RecyclerView attaches item views
        // itself.
        return LayoutOrganizerReviewBinding.inflate(layoutInflater, parent, false)
    }


    override fun bindView(item: OrganizerReview, viewBinding: LayoutOrganizerReviewBinding) {
        viewBinding.date.text = df.format(item.date)
        Glide.with(viewBinding.root).load(item.user.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(viewBinding.avatar)
        viewBinding.title.text = item.event.title
        // Truncates, so a 4.7 rating shows as 4 while the bar gets the exact value.
        viewBinding.ratingCount.text = item.rating.toInt().toString()
        StaticRatingBar.setRating(viewBinding.ratingBar, item.rating)
        // Null text renders as empty, and flag 0 selects legacy HTML mode.
        viewBinding.ratingText.text = HtmlCompat.fromHtml(item.text ?: "", 0)
        viewBinding.reprtButton.setOnClickListener {
            listener.reportReview(item)
        }
    }

}
