/*
 * Lets the current user moderate another crew member. getActions works out which moderation
 * actions the screen may offer, from the two users' crew roles and the member's banned and muted
 * flags. executeAction then either opens the member's profile or sends one state change to the
 * server for that member. Every result reaches the UI as a UIAction on responseToUi, so the screen
 * must collect that flow to react.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members.actions

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.model.CrewActionRequest
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.model.crew.CrewRole
import com.obvonor.model.isBanned
import com.obvonor.model.isMuted
import com.obvonor.model.role
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.extensions.getRole
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CrewDetailsActionsViewModel(
    val crew: CrewResponse,
    val crewMember: CrewMemberResponse,
    private val userApi: UserApi,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Wraps the server call so that the outcome comes back with separate success and failure
     * branches, which executeAction handles.
     */
    private val putCrewMembersCallHandling: ICommonApiErrorHandling<CrewMemberResponse> =
        CommonApiErrorHandling()

    /**
     * One-shot events for the screen: Dismiss carries the member as the server returned it,
     * ShowUser opens a profile, and ShowErrorScreen reports a failed call.
     */
    sealed class UIAction {
        data class Dismiss(val item: CrewMemberResponse): UIAction()
        data class ShowUser(val item: CrewMemberResponse) : UIAction()
        object ShowErrorScreen : UIAction()
    }
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped and not
     * delivered later.
     */
    private val sharedFlowToUi = MutableSharedFlow<UIAction>()
    val responseToUi: SharedFlow<UIAction> = sharedFlowToUi

    /**
     * Needs the repository to already hold a user; the !! throws if user_ is null.
     */
    val userId: String
        get() = userRepository.user_!!.id

    /**
     * Returns an empty list when the sender does not outrank the member or is not above Member.
     * For example, a muted, unbanned Member shown to a higher-ranked sender gives Unmute, Block,
     * Promote and then Profile.
     */
    fun getActions(): List<CrewMemberAction> {
        val senderRole = crew.getRole(userId)
        val role = crewMember.role

        val actions = mutableListOf<CrewMemberAction>()

        // A lower raw value means a higher rank in the crew
        if (senderRole.rawValue < role.rawValue && senderRole.rawValue < CrewRole.Member.rawValue && !crewMember.isBanned) {
            // A banned member only gets Unblock, so mute, block and role changes are offered only
            // while the member is not banned.
            actions += if (crewMember.isMuted) CrewMemberAction.Unmute else CrewMemberAction.Mute
            actions += CrewMemberAction.Block

            if (role.rawValue == CrewRole.Member.rawValue)
                actions += CrewMemberAction.Promote
            else if (role.rawValue == CrewRole.Admin.rawValue)
                actions += CrewMemberAction.Demote
        } else if (senderRole.rawValue < role.rawValue && senderRole.rawValue < CrewRole.Member.rawValue && crewMember.isBanned) {
            actions += CrewMemberAction.Unblock
        }

        // Profile is never the only entry, and it is left out when the member is the current user.
        if (actions.isNotEmpty() && crewMember.id != userId)
            actions += CrewMemberAction.Profile

        return actions
    }

    /**
     * Profile is handled with no network call; each other action sends exactly one flag to the
     * server.
     */
    fun executeAction(action: CrewMemberAction) {
        if (action == CrewMemberAction.Profile){
            viewModelScope.launch {
                sharedFlowToUi.emit(UIAction.ShowUser(crewMember))
            }
            return
        }
        val request = when (action) {
            CrewMemberAction.Block -> CrewActionRequest(banned = true)
            CrewMemberAction.Unblock -> CrewActionRequest(banned = false)
            CrewMemberAction.Mute -> CrewActionRequest(muted = true)
            CrewMemberAction.Unmute -> CrewActionRequest(muted = false)
            CrewMemberAction.Promote -> CrewActionRequest(admin = true)
            CrewMemberAction.Demote -> CrewActionRequest(admin = false)
            CrewMemberAction.Profile -> CrewActionRequest(admin = false)
        }

        viewModelScope.launch {
            putCrewMembersCallHandling.executeApiCall("putCrewMemberAction") {
                userApi.putCrewMemberState(
                    crew.id,
                    crewMember.id,
                    request
                )
            }
                .onSuccess {
                    // Passes on the member returned by the server so the screen can use the
                    // updated state.
                    sharedFlowToUi.emit(UIAction.Dismiss(it))
                }
                .onFailure { error ->
                    Log.i("Error", error.localizedMessage)
                    sharedFlowToUi.emit(UIAction.ShowErrorScreen)
                }
        }
    }

}
