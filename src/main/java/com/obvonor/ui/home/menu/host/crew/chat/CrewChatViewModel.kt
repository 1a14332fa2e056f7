/*
 * Loads one crew from the user API for the crew chat screen. It exposes the crew, its section
 * blocks for the current user, a loading flag and an error state as LiveData. Construction starts
 * the first load through loadData, which runs getCrew on the IO dispatcher and posts each result
 * back to the LiveData fields. The loaded crew also answers the ChatRoleProvider questions; until
 * it arrives, those answers fall back to no moderation and the Member role.
 */
package com.obvonor.ui.home.menu.host.crew.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvonor.model.CrewResponse
import com.obvonor.model.crew.CrewRole
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.extensions.getRole
import com.obvonor.ui.extensions.getSections
import com.obvonor.ui.home.chat.ChatRoleProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrewChatViewModel(
    private val userApi: UserApi,
    val crewId: String,
    private val userRepository: UserRepository
) : ViewModel(), ChatRoleProvider {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val getCrewCallHandling: ICommonApiErrorHandling<CrewResponse> = CommonApiErrorHandling()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _crewLivedata = MutableLiveData<CrewResponse>()
    val crewLivedata: LiveData<CrewResponse> get() = _crewLivedata

    /**
     * Recomputed each time crewLivedata gets a new value while it is observed. The sections depend
     * on the current user's role in that crew.
     */
    val crewBlockLivedata: LiveData<List<CrewBlock>> = Transformations.map(crewLivedata) { crew ->
        crew.getSections(crew.getRole(userId))
    }

    /**
     * Throws NullPointerException when the repository holds no user. crewBlockLivedata and
     * canModerate both read it once a crew is loaded.
     */
    val userId
        get() = userRepository.user_!!.id

    private val _crewShowError = MutableLiveData<Boolean>()
    val crewShowError: LiveData<Boolean> = _crewShowError

    private val _crewError = MutableLiveData<String>()
    val crewError: LiveData<String> = _crewError

    fun loadData() {
        viewModelScope.launch {
            getCrew()
        }
    }

    /**
     * False until a crew is loaded. Afterwards, a user listed in admins gets true even when
     * someone else owns the crew.
     */
    override fun canModerate() = _crewLivedata.value?.let {
        it.admins.contains(userId) || it.owner.id == userId
    } ?: false

    /**
     * Admin is checked before owner, so an id that is both in admins and the owner id yields
     * Admin. A null id or no loaded crew yields Member.
     */
    override fun userRole(id: String?) =
        id?.let { authorId ->
            _crewLivedata.value?.let { crew ->
                when {
                    crew.admins.contains(authorId) -> CrewRole.Admin
                    crew.owner.id == authorId -> CrewRole.Owner
                    else -> CrewRole.Member
                }
            }
        } ?: CrewRole.Member

    suspend fun getCrew() {
        withContext(dispatcher) {
            // Clearing the flag first means observers see false while a retry is running.
            _crewShowError.postValue(false)
            _isLoading.postValue(true)

            //  call from server
            val result = getCrewCallHandling.executeApiCall("GetCrew") {
                userApi.getCrew(
                    crewId
                )
            }

            // Loading is switched off before either outcome is posted, on success and failure
            // alike.
            _isLoading.postValue(false)

            // On failure the previously loaded crew stays in crewLivedata; only the two error
            // fields change.
            result.getOrNull()?.let { _crewLivedata.postValue(it) }
            result.exceptionOrNull()?.let { error ->
                _crewShowError.postValue(true)
                _crewError.postValue(error.localizedMessage)
            }
        }
    }

    /**
     * This block follows every property initializer, so all LiveData fields exist when the first
     * load starts.
     */
    init {
        loadData()
    }
}
