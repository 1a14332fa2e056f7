/*
 * Declares following and unfollowing an organizer, each returning LiveData of a follow Result, and
 * is marked deprecated.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveData
import com.obvonor.model.FollowResponse
import com.obvonor.network.Result

@Deprecated("")
interface FollowUserInterface {

    fun followOrganizer(organizerId: String): LiveData<Result<FollowResponse>>

    fun unfollowOrganizer(organizerId: String): LiveData<Result<FollowResponse>>

}
