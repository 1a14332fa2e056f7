/*
 * Builds the data for a crew detail screen by fetching the current user's profile, ranking that
 * user as owner, admin or plain user of the given crew, then fetching the crew's admin members.
 * Both calls go through injectable error handlers and run on the injected dispatcher, which is IO
 * by default.
 */
package com.obvonor.ui.home.menu.host.crew

import androidx.lifecycle.ViewModel
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.model.Profile
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrewDetailViewModel(
    private val userApi: UserApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val getProfileCallHandling: ICommonApiErrorHandling<Profile> = CommonApiErrorHandling(),
    private val getCrewMembersCallHandling: ICommonApiErrorHandling<List<CrewMemberResponse>> = CommonApiErrorHandling()
) : ViewModel() {

    data class UIObject(
        val type: UserCrewType,
        val admins: List<CrewMemberResponse>
    ){
        enum class UserCrewType{
            Owner, Admin, User
        }
    }

    // Resolves the current user's role in the crew, then loads the crew's admins.
    suspend fun getData(crewResponse: CrewResponse): Result<UIObject> = withContext(dispatcher){
        getProfileCallHandling.executeApiCall("GetProfile") {
            userApi.getProfile()
        }.map { profile ->
            when {
                // The owner test comes first, so an owner whose id also appears in the crew's
                // admin list is reported as Owner.
                crewResponse.owner.id == profile.id -> UIObject.UserCrewType.Owner
                crewResponse.admins.contains(profile.id) -> UIObject.UserCrewType.Admin
                else -> UIObject.UserCrewType.User
            }
        }.mapCatching { type ->
            val admins  = getCrewMembersCallHandling.executeApiCall("GetCrewMembers"){
                // This runs only when the profile call succeeded; a profile failure skips it.
                userApi.getCrewMembers(crewResponse.id, admins = true)
            }.getOrNull()
            // If the members call fails, getOrNull gives null and the non-null assertion throws,
            // which mapCatching turns into a failed Result.
            UIObject(type, admins!!)
        }
    }

}
