/*
 * Supplies pages of BaseComehomer matches by forwarding each page request to the repository.
 */
package com.obvonor.repos

import com.obvonor.model.BaseComehomer

class MatchesPagingSource(
    private val comehomerRepository: ComehomerRepository
) : ComehomerNetworkPagingSource() {
    /**
     * pageNumber is passed as page and pageSize as limit.
     */
    override suspend fun doCall(pageNumber: Int, pageSize: Int): List<BaseComehomer> =
        comehomerRepository.getMatches(page = pageNumber, limit = pageSize)
}
