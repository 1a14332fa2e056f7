/*
 * Keeps the typed feedback as a state flow and derives two states from it: the counter label and
 * whether the length lies inside VALID_REVIEW_LENGTH_INTERVAL. Both derived flows start on their
 * first collector in viewModelScope.
 */
package com.obvonor.ui.home.reviews.leave_review

import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class LeaveReviewFeedbackViewModel : BaseViewModel() {

	val feedback = MutableStateFlow("")
	val charactersCounter: StateFlow<String> = feedback
		.map { feedback ->
			when {
				// Empty text shows no counter at all. Below the interval's first value, the label
				// also states the minimum.
				feedback.isEmpty() -> ""
				feedback.length >= VALID_REVIEW_LENGTH_INTERVAL.first -> MyApplication.getString(R.string.common_labels_characters_counter, feedback.length, VALID_REVIEW_LENGTH_INTERVAL.last)
				else -> MyApplication.getString(R.string.common_labels_characters_counter_with_minimum, feedback.length, VALID_REVIEW_LENGTH_INTERVAL.last, VALID_REVIEW_LENGTH_INTERVAL.first)
			}
		}
		.stateIn(viewModelScope, SharingStarted.Lazily, "")

	val isFeedbackValid: StateFlow<Boolean> = feedback
		.map { feedback -> feedback.length in VALID_REVIEW_LENGTH_INTERVAL }
		.stateIn(viewModelScope, SharingStarted.Lazily, true)
}
