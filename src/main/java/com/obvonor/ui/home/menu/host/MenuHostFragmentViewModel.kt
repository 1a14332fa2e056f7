package com.obvonor.ui.home.menu.host

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.model.PayoutData
import com.obvonor.model.TosType
import com.obvonor.model.host_stats.HostHeaderStruct
import com.obvonor.model.host_stats.HostProgressBlock
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import com.obvonor.utils.services.RemoteConfigService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MenuHostFragmentViewModel(
    val userRepository: UserRepository,
    private val counterHolder: CounterHolder,
    private val remoteConfig: RemoteConfigService,
    private val configRepository: ConfigRepository,
) : ViewModel() {
    private val _statsFlow = MutableStateFlow<HostProgressBlock?>(null)
    var statsFlow = _statsFlow.filterNotNull()

    val headerFlowMutableSharedFlow = combine(
        statsFlow,
        userRepository.profile.filterNotNull()
    ) { result, profile ->
        HostHeaderStruct(
            profile.avatar ?:"",
            "${profile.name} ${profile.surname}",
            profile.status?.getShortHostStatus(),
            profile.rating?.average!!.toDouble(),
            result.title,
            result.subtitle,
            result.cta?.title ?: "",
            result.cta?.target
        )
    }

    // Uses the cached profile when present, otherwise refreshes it
    suspend fun getBillingMethod(): PayoutData? {
        val profile = userRepository.profile.value
        if (profile != null) return profile.payout
        return userRepository.refreshProfile().successValue?.payout
    }

    suspend fun getStats() =
        userRepository.getStats().successValue


    init {
        viewModelScope.launch {
            userRepository.refreshProfile()
            val result = userRepository.getStats().successValue
            if (result != null) _statsFlow.emit(result)
        }
    }

    fun getHostMenuBlockList(): List<HostMenuBlock> {
         val unreadHostFuture = counterHolder.unreadHostFuture.value
         val unreadHostPast = counterHolder.unreadHostPast.value
         val unreadCohostRequests = counterHolder.pendingCohostRequests.value
         val unreadCreatorChats = counterHolder.freshDeskCounter.value

        val isCrewCreator = userRepository.user_?.isCrewCreator!!
        val isFreshChatEnabled = userRepository.user_?.isFreshChatEnabled()!!

        val mangopayStatus = if (remoteConfig.getMangopayEnabled())  userRepository.user_!!.mangopayKycStatus
            else
                null

        val tos = configRepository.config.value.successValue?.policies?.first { it.type != TosType.Host }

        return HostMenuBlock.buildBlockList(
            unreadHostFuture,
            unreadHostPast,
            unreadCohostRequests,
            unreadCreatorChats,
            isCrewCreator,
            isFreshChatEnabled,
            mangopayStatus,
            tos
        )
    }
}
