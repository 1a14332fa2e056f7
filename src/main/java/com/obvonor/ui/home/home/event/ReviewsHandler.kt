/*
 * Fills the review preview from a user's reviews, or hides the whole review section when there are
 * none.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.databinding.EventDetailFragmentBinding
import com.obvonor.model.Event
import com.obvonor.model.UserReviews

class ReviewsHandler(private val binding: EventDetailFragmentBinding,
					 private val outer: EventDetailFragment,
					 private val event: Event) : (UserReviews) -> Unit {


	override fun invoke(it: UserReviews) {
		if (it.reviews.isNotEmpty()) {
			// Only the first five are shown, so 12 reviews put reviews 1 to 5 in the adapter.
			outer.reviewAdapter.setItems(it.reviews.take(5).toMutableList())
		} else {
			binding.apply {
				arrayOf(
						readAll,
						lastReviews,
						reviewList
				).hideBlock()
			}
		}
	}
}
