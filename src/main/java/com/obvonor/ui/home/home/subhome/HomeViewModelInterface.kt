/*
 * Declares a deprecated contract for a home view model: the current user, line labels, item
 * refresh, following and unfollowing events with LiveData results, categories and a filter check.
 */
package com.obvonor.ui.home.home.subhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.obvonor.model.Category
import com.obvonor.model.User
import com.obvonor.network.Result

@Deprecated("")
interface HomeViewModelInterface {
    val user: MediatorLiveData<User>
    fun getLinesLabel(): Map<String, String>

    fun updateItems()
    fun unfollowEvent(eventId: String) : LiveData<Result<Any>>
    fun followEvent(eventId: String) : LiveData<Result<Any>>
    fun getCategories(): Map<Int, Category>?
    fun hasFilters(): Boolean
}
