/*
 * Shows an event's title, subject and activity, and summarises its age range. A few exact ranges
 * map to preset labels, and any other range becomes a from–to years string. The restriction enum
 * picks a flexible or strict label, which is shown only when the range is not 18..80.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailTitleAgeCategoryBinding
import com.obvonor.model.ModelRange
import kotlin.ranges.IntRange

class EventDetailTitleAgeCategory : FrameLayout {

    private val binding = LayoutEventDetailTitleAgeCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(title: String, subject: String?, activity: String?, ageRange: IntRange, ageRestriction: ModelRange) {

        binding.title.text = title
        binding.subject.text = subject
        binding.activity.text = activity

        // IntRange equality compares the endpoints, so only exactly 18..80 hides the restriction
        // label; 18..79 keeps it visible.
        binding.ageStrict.visibility = if (ageRange == (18..80)) GONE else VISIBLE

        if (ageRange == (18..80)) {
            binding.age.text = context.getString(R.string.range_all)
        }
        else if (ageRange == (45..80)) {
            binding.age.text = context.getString(R.string.range_over_45)
        }
        else if (ageRange == (55..80)) {
            binding.age.text = context.getString(R.string.range_over)
        }
        else {
            // Any other range, for example 25..40, fills the string's two arguments with 25 and
            // 40.
            binding.age.text = context.getString(R.string.home_window_labels_age_years, ageRange.first, ageRange.last)
        }

        // Used as an expression with no else branch, this when must cover every ModelRange value,
        // so a new value will not compile here until it is handled.
        val restriction = when (ageRestriction) {
            ModelRange.flexible -> context.getString(R.string.range_type_flexible)
            ModelRange.strict -> context.getString(R.string.range_type_strict)
        }

        // The text is set even when the view was hidden above for 18..80.
        binding.ageStrict.text = restriction

    }

}
