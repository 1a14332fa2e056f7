package com.obvonor.ui.home.menu.host.crew

import com.obvonor.ObvonorError
import com.obvonor.model.CrewResponse
import com.obvonor.repos.user.UserApi
import com.obvonor.ui.mapResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This client is responsible for fetching crews data asynchronously on [dispatcher].
 * */
class CrewClient(
        private val userApi: UserApi,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
        val chatRequestOffset: Int = 20
) {

    /**
     * limit defaults to chatRequestOffset, which is 20 unless the constructor sets another value.
     */
    suspend fun getHttpCallResult(
            page: Int,
            limit: Int = chatRequestOffset,
            owned: Boolean
    ): Result<List<CrewResponse>?> {
        // The API call runs on dispatcher, Dispatchers.IO by default.
        return withContext(dispatcher) {
            // Any exception from the call becomes null, so callers never see it thrown. It is
            // returned below as a ObvonorError.Http failure.
            val response = try {
                userApi.getCrews(page, limit, owned)
            } catch (e: Exception) {
                null
            }

            // Map the response into a result, or fail when the call threw
            if (response != null) {
                response.mapResponse()
            } else
                Result.failure(ObvonorError.Http(
                        null, "GetCrews api call thrown exception"))
        }
    }

}
