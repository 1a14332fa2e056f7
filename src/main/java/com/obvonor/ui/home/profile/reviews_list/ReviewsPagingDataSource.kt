/*
 * Serves a host's reviews to the Paging library one numbered page at a time, starting at page 1.
 * Each page is fetched through an error-handling wrapper, and the full first-page response goes to
 * a callback so the caller sees more than the list.
 */
package com.obvonor.ui.home.profile.reviews_list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obvonor.model.OrganizerReview
import com.obvonor.model.UserReviews
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserRepository

class ReviewsPagingDataSource(
    private val userRepository: UserRepository,
    private val hostId: String,
    private val filter: Int?,
    private val onFirstLoad: (UserReviews) -> Unit
) : PagingSource<Int, OrganizerReview>() {

    private val itemsCallHandling: ICommonApiErrorHandling<UserReviews> = CommonApiErrorHandling()

    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, OrganizerReview>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrganizerReview> {
        return try {
            val page = params.key ?: 1
            val reviews = itemsCallHandling.executeApiCall(
                "GetReviews",
                { userRepository.getReviews(hostId, filter, page) }
            ).getOrThrow()

            // Only page 1 fires the callback, so it runs again on each refresh but never on
            // appended pages.
            if (page == 1) {
                onFirstLoad.invoke(reviews)
            }
            val reviewsList = reviews.reviews
            // Paging stops at the first empty page: if page 3 returns no reviews, nextKey is null.
            LoadResult.Page(
                data = reviewsList,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (reviewsList.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // A failure thrown by getOrThrow or anywhere in the try block becomes an Error result.
            LoadResult.Error(e)
        }
    }
}
