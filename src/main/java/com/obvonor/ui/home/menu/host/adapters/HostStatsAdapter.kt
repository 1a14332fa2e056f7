/*
 * Binds a list of HostStats into RecyclerView rows, where each row shows one stat as a plain
 * progress bar, a stepped progress bar, a target-progress bar with guidelines, a rating bar or a
 * strike bar, chosen by the item's type. onCreateViewHolder inflates one HostStatsRowBinding per
 * row, and onBindViewHolder fills it. Because rows are reused, every bind first sets the
 * visibility of each widget group so that only the groups matching the type show, and then fills
 * them in. addItems swaps in a whole new list and redraws every row.
 */
package com.obvonor.ui.home.menu.host.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvonor.R
import com.obvonor.databinding.HostStatsRowBinding
import com.obvonor.model.host_stats.HostStats
import com.obvonor.model.host_stats.HostStatsType
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder
import com.obvonor.ui.extensions.prettyFormat
import com.obvonor.widgets.toPx
import com.obvonor.widgets.rating_bars.StaticRatingBar
import kotlin.math.ceil
import kotlin.math.min

class HostStatsAdapter :
    BaseRecyclerViewAdapter<HostStats, HostStatsRowBinding>() {

    override fun addItems(items: List<HostStats>) //reset stats on refresh
    {
        // The incoming list is copied, so later changes to the caller's list don't reach the
        // adapter until addItems is called again.
        this.items = (items as MutableList<HostStats>).toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<HostStatsRowBinding>,
        position: Int,
    ) {
        val item = items[position]

        holder.binding.apply {

            val context = holder.itemView.context
            // The top box shows only on the first row and the bottom box only on the last, so a
            // single-item list shows both.
            topBox.visibility = if (position == 0) View.VISIBLE else View.GONE
            bottomBox.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
            statTitle.text = item.title

            targetProgess.visibility =
                if (item.type == HostStatsType.targetProgress) View.VISIBLE else View.GONE
            ratingBar.visibility =
                if (item.type == HostStatsType.rating) View.VISIBLE else View.GONE
            strikeContainer.visibility =
                if (item.type == HostStatsType.strike) View.VISIBLE else View.GONE
            stepProgressMask.visibility =
                if (item.type == HostStatsType.stepProgress) View.VISIBLE else View.GONE

            progressView.visibility =
                if (item.type == HostStatsType.progress ||
                    item.type == HostStatsType.stepProgress ||
                    item.type == HostStatsType.targetProgress
                ) View.VISIBLE else View.GONE
            // The message shows only for the three progress types with a non-empty message, but
            // its text is set either way.
            progressMessage.visibility =
                if (progressView.visibility == View.VISIBLE && !item.message.isNullOrEmpty()) View.VISIBLE else View.GONE
            progressMessage.text = item.message
            when (item.type) {
                HostStatsType.progress -> {
                    statBoxText.text =
                        "${item.value.toDouble().prettyFormat()}/${item.target!!.toDouble().prettyFormat()}"
                    // The percent is 100 / target times value, capped at 100; target 4 and value 3
                    // give 25 * 3 = 75, and any value above the target gives 100.
                    progress.progress = min(((100 / item.target!!) * item.value).toInt(), 100)
                }
                HostStatsType.stepProgress -> {
                    statBoxText.text =
                        "${item.value.toDouble().prettyFormat()}/${item.target!!.toDouble().prettyFormat()}"
                    // Old segments are cleared first, since a reused row may still hold segments
                    // built for another item's target.
                    stepProgressMask.removeAllViews()
                    // The weight sum equals the step count and each segment has weight 1, so
                    // segments split the spare width equally; target 5 gives five equal segments,
                    // each followed by a fixed-width divider.
                    stepProgressMask.weightSum = item.target!!.toInt().toFloat()
                    progress.progress = min(((100 / item.target!!) * item.value).toInt(), 100)
                    // one weighted segment plus a divider per step
                    for (i in 1..item.target!!.toInt()) {

                        val layout = LinearLayout(context)
                        layout.layoutParams =
                            LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        layout.background =
                            AppCompatResources.getDrawable(context, R.drawable.progress_target)

                        val divider = FrameLayout(context)
                        divider.layoutParams = LinearLayout.LayoutParams(4.toPx, -1)
                        divider.setBackgroundColor(context.getColor(R.color.grey3_background))
                        stepProgressMask.addView(layout)
                        stepProgressMask.addView(divider)
                    }
                }
                HostStatsType.targetProgress -> {

                    // For this type, value is a fraction of 1, so 0.4 fills the bar to 40, capped
                    // at 100.
                    progress.progress = min(((item.value) * 100).toInt(), 100)
                    // minimumTarget is also a fraction, so 0.3 is shown from 30 with a leading
                    // plus and a trailing percent sign.
                    statBoxText.text = "+${(item.minimumTarget!! * 100).toDouble().prettyFormat()}%"
                    // The current-value guideline is clamped at the target and placed at 0 for a
                    // zero value; value 0.5 with target 0.3 puts it at 0.3 + 0.02.
                    val position = if (item.value == 0f) 0f else
                        min(item.value, item.minimumTarget!!)

                    val paramsGuideline = guideline.layoutParams as ConstraintLayout.LayoutParams
                    paramsGuideline.guidePercent = position + 0.02f
                    guideline.layoutParams = paramsGuideline

                    val paramsTargetGuideline =
                        targetguideline.layoutParams as ConstraintLayout.LayoutParams
                    paramsTargetGuideline.guidePercent = item.minimumTarget!! + 0.02f
                    targetguideline.layoutParams = paramsTargetGuideline

                    // Once the value reaches the target, the percentage label is shifted right by
                    // 28.toPx.
                    val isBelowTheTarget = item.value < item.minimumTarget!!
                    targetCurrentPercentage.translationX =
                        if (isBelowTheTarget) 0f else 28.toPx.toFloat()
                    targetCurrentPercentage.text = (item.value * 100).toDouble().prettyFormat() + "%"
                }
                HostStatsType.rating -> {

                    // The star count is the target rounded up, so target 4.5 gives 5 stars, and
                    // the shown rating never exceeds it.
                    val max = ceil(item.target!!.toDouble()).toFloat()
                    ratingBar.setMax(max.toInt())
                    StaticRatingBar.setRating(ratingBar, min(max, item.value))
                    statBoxText.text =
                        "${(item.value).toDouble().prettyFormat()}/${item.target!!.toDouble().prettyFormat()}"
                }
                HostStatsType.strike -> {
                    // The clip box is 41.toPx wide per unit of max, while the bar itself is always
                    // five units wide; target 3 makes the box three units wide.
                    val max = ceil(item.target!!.toDouble()).toFloat()
                    val value = min(max, item.value)
                    strikeMessage.text = item.message
                    strike.rating = value
                    val paramsClipBox = strikeClipBox.layoutParams as LinearLayoutCompat.LayoutParams
                    paramsClipBox.width = (41.toPx * max).toInt()
                    strikeClipBox.layoutParams = paramsClipBox

                    val paramsStrikeBar =
                        strike.layoutParams as FrameLayout.LayoutParams
                    paramsStrikeBar.width = 41.toPx * 5
                    strike.layoutParams = paramsStrikeBar
                    statBoxText.text = "${item.value.toDouble().prettyFormat()}/${item.target!!.toDouble().prettyFormat()}"
                }
                else -> {}
            }
        }

    }

    /**
     * Each row gets its own inflated binding, which is not attached to the parent here;
     * RecyclerView adds it later.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<HostStatsRowBinding> {
        return BaseViewHolder(
            HostStatsRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


}
