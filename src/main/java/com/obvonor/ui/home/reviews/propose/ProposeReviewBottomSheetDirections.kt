package com.obvonor.ui.home.reviews.propose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.R
import com.obvonor.model.Experience
import java.io.Serializable

/**
 * Directions from the review prompt: on to the review of the proposed event.
 */
class ProposeReviewBottomSheetDirections private constructor() {
    private data class ToLeaveReview(
        val event: Experience
    ) : NavDirections {
        override val actionId: Int = R.id.toLeaveReview

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
                    result.putParcelable("event", this.event as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    result.putSerializable("event", this.event as Serializable)
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun toLeaveReview(event: Experience): NavDirections = ToLeaveReview(event)
    }
}
