/*
 * Lets layouts set a SegmentedProgressBar's segment count and completed segments through data
 * binding attributes, each passed straight to the view's setter.
 */
package com.obvonor.ui.utils

import androidx.databinding.BindingAdapter

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar

@BindingAdapter("segment_count")
fun setSegmentedProgressBarSegmentCount(view: SegmentedProgressBar, value: Int) {
    view.setSegmentCount(value)
}

@BindingAdapter("completed_segments")
fun setSegmentedProgressBarCompletedSegments(view: SegmentedProgressBar, value: Int) {
    view.setCompletedSegments(value)
}
