/*
 * Loads terms-of-service policies and sends acceptance of a chosen list through TosApi, running
 * each call on the IO dispatcher inside the inherited wrapApiCall to return a Result.
 */
package com.obvonor.repos

import com.obvonor.model.AcceptTosRequest
import com.obvonor.model.AcceptTosRequestItem
import com.obvonor.model.Tos
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TosRepository(private val api: TosApi) : BaseService() {
    suspend fun getTos(): Result<List<Tos>> = withContext(Dispatchers.IO) {
        wrapApiCall {
            api.getTos()
        }
    }

    suspend fun acceptTos(tos: List<Tos>): Result<Unit> = withContext(Dispatchers.IO) {
        wrapApiCall {
            // Sends only each policy's type and version; an empty list still sends a request with
            // no items.
            api.acceptTos(AcceptTosRequest(
                policies = tos.map { AcceptTosRequestItem(it.type, it.version) }
            ))
        }
    }
}
