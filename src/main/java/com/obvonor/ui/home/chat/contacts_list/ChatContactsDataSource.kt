/*
 * Loads chat contacts page by page for the Paging library, asking the repository for one page
 * filtered by the fixed search key and turning each response into a page with neighbouring keys,
 * or into an error result.
 */
package com.obvonor.ui.home.chat.contacts_list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obvonor.model.BaseComehomer
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.ComehomerRepository

import retrofit2.Response

class ChatContactsDataSource(
    private val comehomerRepository: ComehomerRepository,
    private val searchKey: String
) : PagingSource<Int, BaseComehomer>() {
    private val itemsCallHandling: ICommonApiErrorHandling<List<BaseComehomer>> = CommonApiErrorHandling()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseComehomer> {
        return try {
            // A null key means a first load or a refresh, so page numbering starts at 1.
            val currentPage = params.key ?: 1
            val dataList = itemsCallHandling.executeApiCall("GetItems") {
                doCall(currentPage, params.loadSize)
            }.getOrThrow()
            // Keys are page numbers: page 3 with items gives prevKey 2 and nextKey 4, while an
            // empty page ends forward loading.
            LoadResult.Page(
                data = dataList,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (dataList.isNotEmpty()) currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private suspend fun doCall(pageNumber: Int, pageSize: Int): Response<List<BaseComehomer>> {
        return comehomerRepository.getChatContacts(pageNumber, pageSize, searchKey)
    }

    override fun getRefreshKey(state: PagingState<Int, BaseComehomer>): Int? {
        // Returning null makes every refresh restart from page 1, not near the visible position.
        return null
    }
}
