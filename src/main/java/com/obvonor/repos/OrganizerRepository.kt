/*
 * Exposes two organizer API calls, an eligibility check and an application submission, each
 * wrapped by the inherited wrapApiCall into a Result.
 */
package com.obvonor.repos

import com.obvonor.network.BaseService
import com.obvonor.network.Result

class OrganizerRepository(private val api: OrganizerApi) : BaseService() {

    suspend fun canApply(isPioneer: Boolean): Result<CanApply> = wrapApiCall { api.canApply(isPioneer) }

    suspend fun apply(applyBody: ApplyBody): Result<Unit> = wrapApiCall { api.apply(applyBody) }

}
