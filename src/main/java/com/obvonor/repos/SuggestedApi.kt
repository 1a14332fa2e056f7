/*
 * Retrofit calls that post a contact payload to get suggested users and post a follow payload to
 * follow them. Both return the raw Response, so callers check the status.
 */
package com.obvonor.repos

import com.obvonor.model.FollowPayload
import com.obvonor.model.SuggestedComehomer
import com.obvonor.model.SuggestedRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SuggestedApi {

    @POST("/v2/users/suggested")
    suspend fun getSuggestedUsers(
            @Body contacts: SuggestedRequest
    ): Response<List<SuggestedComehomer>>

    @POST("/v2/users/follow")
    suspend fun followUsers(
            @Body followedUser: FollowPayload
    ): Response<Unit>

}
