/*
 * loadData fetches the crew by id and publishes it through crewLivedata, which in turn starts a
 * request for the crew's events, and then loads the admin list. Join state comes from a
 * JoinCrewViewModel made for the crew id. Its joined values feed the private joined source, from
 * which the chat button and the join bar take opposite visibilities. Each time the user is
 * reported as joined, the unread state of the crew's chat channel is looked up after connecting to
 * the chat service. loadData can be called again to refresh, and it reuses the join model while
 * the crew id stays the same.
 */
package com.obvonor.ui.home.menu.host.crew.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.model.Experience
import com.obvonor.network.Result
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.chat.sendbirdConnect
import com.obvonor.ui.home.home.event.sections.join_crew.JoinCrewViewModel
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.launch

/**
 * A crew's home page: the crew, its admins and next events, whether the user has joined (the join
 * bar shows until then, the chat button after) and whether the crew chat has unread messages.
 */
class CrewHomeViewModel(
    private val userApi: UserApi,
    val crewId: String,
    private val comehomerRepository: ComehomerRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _isLoading = MutableLiveData(true)
    /**
     * Starts as true, so observers see loading before the first loadData call finishes.
     */
    fun isLoading(): LiveData<Boolean> = _isLoading

    private val _crewLivedata = MutableLiveData<CrewResponse>()
    val crewLivedata: LiveData<CrewResponse> = _crewLivedata

    /** Set before the crew is published, so observers of [crewLivedata] can use it. */
    lateinit var crewJoinViewModel: JoinCrewViewModel
        private set

    private val joined = MediatorLiveData<Boolean>()
    /**
     * Both follow joined only, so neither has a value until the join model first reports one.
     */
    val chatButtonIsVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(joined) { value = it }
    }
    val actionBarIsVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(joined) { value = !it }
    }

    private val _unreadMessages = MutableLiveData(false)
    val unreadMessages: LiveData<Boolean> = _unreadMessages

    private val _crewAdminsLivedata = MutableLiveData<List<CrewMemberResponse>>()
    val crewAdminsLivedata: LiveData<List<CrewMemberResponse>> = _crewAdminsLivedata

    /**
     * Each new crew value starts a new one-shot request for that crew's events, and switchMap
     * drops the result stream of the previous crew.
     */
    val crewEvents: LiveData<Result<List<Experience>>> = crewLivedata.switchMap { crew ->
        liveData { emit(comehomerRepository.getCrewEvents(crew.id, "")) }
    }

    fun loadData() = viewModelScope.launch {
        _isLoading.value = true
        // A failed request gives null: loading ends and nothing else changes, so any earlier crew,
        // admin and join values stay as they were.
        val crew = userRepository.getCrew(crewId).successValue
        _isLoading.value = false
        crew ?: return@launch
        // A new join model and source are made only on the first load or when the loaded crew id
        // differs; otherwise the existing model is updated, so the same model is not added to
        // joined twice.
        if (!::crewJoinViewModel.isInitialized || crewJoinViewModel.crewId != crew.id) {
            // crew.joined may be null, and == true treats null as not joined.
            crewJoinViewModel = JoinCrewViewModel(crew.id, crew.joined == true, userApi)
            joined.addSource(crewJoinViewModel.joinedLiveData) {
                joined.value = it
                // Runs on every true value, so a user who joins later also gets the unread state
                // loaded.
                if (it) loadUnread(crew)
            }
        } else {
            crewJoinViewModel.updateValue(crew.id, crew.joined == true)
        }
        // Setting this starts the crewEvents request for this crew.
        _crewLivedata.value = crew
        // An exception from the request or a null body leaves the admin list unchanged.
        runCatching { userApi.getCrewMembers(crew.id, admins = true) }.getOrNull()?.body()?.let {
            _crewAdminsLivedata.value = it
        }
    }

    private fun loadUnread(crew: CrewResponse) {
        // Only a success callback is passed; if connecting does not succeed, unreadMessages keeps
        // its last value, initially false.
        sendbirdConnect({
            // postValue may be called from any thread. A missing channel counts as zero unread, so
            // 0 gives false and, for example, 3 gives true.
            GroupChannel.getChannel(crew.channel_url) { channel, _ ->
                _unreadMessages.postValue((channel?.unreadMessageCount ?: 0) > 0)
            }
        })
    }
}
