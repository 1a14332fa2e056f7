/*
 * Tracks suggested users for two selection steps and one shared count of selected users. Each
 * fetch asks the repository to refresh, reads the flow's first value and, on success, adds every
 * item to that step's set and resets the count to the set's size. The count is kept in sync with
 * the UI by the increase, decrease and set methods, and followUsers reports progress as LiveData.
 */
package com.obvonor.ui.suggested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.SuggestedComehomer
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.SuggestedRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * These are the only showOn values that getCommunitySuggested matches; any other string leaves
 * both sets and the count untouched.
 */
const val STEP2 = "step2"
const val STEP3 = "step3"

@Suppress("EXPERIMENTAL_API_USAGE")
class SuggestedViewModel(
    private val repository: SuggestedRepository,
) : ViewModel() {

    val contactsSuggested = repository.contactsSuggested.asLiveData()
    /**
     * As a hash set, re-adding an equal suggestion leaves its size unchanged.
     */
    val step2Selected = hashSetOf<SuggestedComehomer>()

    val communitySuggested = repository.communitySuggested.asLiveData()
    val step3Selected = hashSetOf<SuggestedComehomer>()

    /**
     * One counter serves both steps, so the latest fetch overwrites it: with 3 items in step 2 and
     * then 2 in step 3, it reads 2.
     */
    val currentSelected = MutableLiveData<Int>(0)

    // Refreshes contact suggestions and preselects all of them for step 2
    fun getContactsSuggested(emails: List<String>, numbers: List<String>) = viewModelScope.launch {
        // The value below is read from the repository flow after this returns, so it does
        // not depend on the LiveData being observed.
        repository.getContactSuggested(emails, numbers)
        (repository.contactsSuggested.first() as? DataSuccess<List<SuggestedComehomer>>)?.let { success ->
            step2Selected.addAll(success.data)
            // This runs only on DataSuccess; other results change neither the set nor the count.
            setSelectedCount(step2Selected.size)
        }
    }

    // Refreshes community suggestions and preselects them for the step given by showOn
    fun getCommunitySuggested(showOn: String) = viewModelScope.launch {
        repository.getCommunitySuggested()
        (repository.communitySuggested.first() as? DataSuccess<List<SuggestedComehomer>>)?.let { success ->
            when (showOn) {
                STEP2 -> {
                    step2Selected.addAll(success.data)
                    setSelectedCount(step2Selected.size)
                }
                STEP3 -> {
                    step3Selected.addAll(success.data)
                    setSelectedCount(step3Selected.size)
                }
            }
        }
    }

    fun increaseSelected() {
        currentSelected.value = currentSelected.value?.plus(1)
    }

    fun decreaseSelected() {
        // There is no lower bound, so a count of 0 becomes -1; a null value stays null.
        currentSelected.value = currentSelected.value?.minus(1)
    }

    fun setSelectedCount(count: Int) {
        currentSelected.value = count
    }

    /**
     * The block runs once the returned LiveData is observed, emitting Loading and then the
     * repository's result.
     */
    fun followUsers(users: Collection<SuggestedComehomer>): LiveData<Result<Unit>> = liveData<Result<Unit>> {
        emit(Loading)
        val result = repository.followUsers(users)
        emit(result)
    }
}
