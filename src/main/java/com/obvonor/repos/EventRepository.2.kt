package com.obvonor.repos

import com.obvonor.model.Event
import com.obvonor.network.BaseService
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EventRepository: BaseService() {
  fun getItem(id: String, fromCache: Boolean): Flow<Result<Event>> = flow {
    // Evicting the entry when fromCache is false forces the network fetch below.
    if (!fromCache) eventCache.remove(id)
    // A cache hit emits one value and ends the flow, without emitting Loading.
    eventCache[id]?.let { cachedEvent ->
      return@flow emit(DataSuccess(cachedEvent))
    }
    emit(Loading)

    // Wrap API call and execute it on IO dispatcher with retries
    val result = wrapApiCall(retries=5, initialDelay=100L, factor=2.0, maxDelay=1000L) { eventService.getItem(id = id) }

    // update cache
    if (result is DataSuccess) eventCache.put(result.data.id, result.data)

    // emit Success or Error
    emit(result)
  }
}
