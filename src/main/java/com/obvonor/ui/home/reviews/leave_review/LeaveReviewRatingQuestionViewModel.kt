/*
 * Turns two mutable inputs, a star rating and a comment, into derived state for a single review
 * question. The rating decides whether a comment is required, and that result, together with the
 * comment, drives the character-counter label and comment validity. Validity and the rating then
 * decide whether the answer can be submitted. Each derived flow starts lazily in viewModelScope.
 */
package com.obvonor.ui.home.reviews.leave_review

import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.ReviewQuestion
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * This is an inclusive upper bound: ratings 1 to 3 make a comment mandatory.
 */
private const val COMMENT_RATING_REQUIREMENT = 3

class LeaveReviewRatingQuestionViewModel(
    val question: ReviewQuestion
) : BaseViewModel() {

    val rating = MutableStateFlow(0)
    val comment = MutableStateFlow("")

    // null while no rating is chosen; low ratings require a comment
    val isCommentMandatory: StateFlow<Boolean?> = rating
        .map {
            if (it == 0) {
                null
            } else {
                // Zero is already handled above, so for example rating 2 gives true and rating 4
                // gives false.
                it in 0..COMMENT_RATING_REQUIREMENT
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * filterNotNull holds this flow at "" until a rating is picked, even if a comment is typed
     * first.
     */
    val charactersCounter: StateFlow<String> = combine(
        isCommentMandatory.filterNotNull(),
        comment
    ) { isCommentMandatory, comment ->
        when {
            isCommentMandatory || comment.isNotEmpty() -> {
                // Once the comment reaches the minimum length, the label drops the minimum and
                // shows only the count and maximum.
                if (comment.length >= VALID_REVIEW_LENGTH_INTERVAL.first) {
                    MyApplication.getString(
                        R.string.common_labels_characters_counter,
                        comment.length,
                        VALID_REVIEW_LENGTH_INTERVAL.last
                    )
                } else {
                    MyApplication.getString(
                        R.string.common_labels_characters_counter_with_minimum,
                        comment.length,
                        VALID_REVIEW_LENGTH_INTERVAL.last,
                        VALID_REVIEW_LENGTH_INTERVAL.first
                    )
                }
            }

            else -> {
                ""
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    /**
     * An empty optional comment is valid, but any non-empty comment must fit the length interval.
     */
    val isCommentValid: StateFlow<Boolean> =
        combine(
            isCommentMandatory.filterNotNull(),
            comment
        ) { isCommentMandatory, comment ->
            if (isCommentMandatory) {
                comment.length in VALID_REVIEW_LENGTH_INTERVAL
            } else if (comment.isNotEmpty()) {
                comment.length in VALID_REVIEW_LENGTH_INTERVAL
            } else {
                true
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * This stays null until the combine first emits, and a zero rating always blocks submitting.
     */
    val canSubmit: StateFlow<Boolean?> = combine(
        isCommentValid,
        rating
    ) { isCommentValid, rating ->
        return@combine isCommentValid && rating != 0
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

}
