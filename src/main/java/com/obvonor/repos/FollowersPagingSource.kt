/*
 * Serves the followers list to the shared network paging base by passing each page number and size
 * straight to the repository.
 */
package com.obvonor.repos

import com.obvonor.model.BaseComehomer

class FollowersPagingSource(private val comehomerRepository: ComehomerRepository) :
    ComehomerNetworkPagingSource() {
    override suspend fun doCall(
        pageNumber: Int,
        pageSize: Int
    ): List<BaseComehomer> = comehomerRepository.getFollowers(pageNumber, pageSize)
}
