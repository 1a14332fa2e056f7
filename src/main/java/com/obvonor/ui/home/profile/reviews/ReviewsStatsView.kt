/*
 * Shows a review summary: the average score as text and as a static rating bar, the total number
 * of reviews, and one counter row per rating value with a progress bar scaled against that total.
 * Every constructor inflates the layout and adds it as this view's child; init must be called
 * afterwards to fill it, and calling it again installs a new counters adapter.
 */
package com.obvonor.ui.home.profile.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.databinding.ItemReviewsStatsCounterBinding
import com.obvonor.databinding.ViewReviewsStatsBinding
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.formatAsRatingScore
import com.obvonor.widgets.rating_bars.StaticRatingBar

class ReviewsStatsView : LinearLayout {

  /**
   * Set by whichever constructor runs, so it is ready before init can be called.
   */
  val binding: ViewReviewsStatsBinding

  constructor(context: Context): super(context) {
    // attachToParent is false and the root is added by hand, so the inflated root gets layout
    // params from this LinearLayout without being attached twice.
    binding = ViewReviewsStatsBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
    binding = ViewReviewsStatsBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
    binding = ViewReviewsStatsBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
    binding = ViewReviewsStatsBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  fun init(average: Float, reviewsDistribution: Map<Int, Int>) {
    // The total is the sum of counts across all rating keys; an empty map gives 0 and no counter
    // rows.
    val totalReviews = reviewsDistribution.values.sum()
    binding.totalReviews.text = MyApplication.getString(R.string.comehomer_profile_reviews_stats_total, totalReviews)
    binding.ratingNumber.text = average.formatAsRatingScore()
    StaticRatingBar.setRating(binding.ratingBar, average)
    binding.reviewsCounters.adapter = ReviewsCountersAdapter().apply {
      // Rows run from the highest rating key down, each as (rating, count, total); for example
      // {5=3, 4=1} gives (5,3,4) then (4,1,4).
      setItems(reviewsDistribution.entries.sortedByDescending { it.key }.map {
        Triple(it.key, it.value, totalReviews)
      })
    }
  }

  private inner class ReviewsCountersAdapter : MyRvAdapter<Triple<Int, Int, Int>, ItemReviewsStatsCounterBinding>() {
    override fun bindView(item: Triple<Int, Int, Int>, viewBinding: ItemReviewsStatsCounterBinding) {
      viewBinding.reviewsNumber.text = item.first.toString()
      // Setting max to the total before progress makes each bar show count out of total, e.g. 3 of
      // 4; with a total of 0 the bar stays empty.
      viewBinding.progress.max = item.third
      viewBinding.progress.progress = item.second
    }

    /**
     * attachToParent is ignored and false is always passed, because the RecyclerView attaches item
     * views itself.
     */
    override fun inflater(
      parent: ViewGroup,
      attachToParent: Boolean,
      layoutInflater: LayoutInflater,
    ): ItemReviewsStatsCounterBinding = ItemReviewsStatsCounterBinding.inflate(layoutInflater, parent, false)

  }
}
