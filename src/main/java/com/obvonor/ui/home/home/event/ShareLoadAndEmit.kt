/*
 * Emits Loading into a LiveData builder scope, then the share-link result for the synced event.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.ResponseBodyEventShareableLink
import com.obvonor.network.Loading
import com.obvonor.network.Result

suspend fun LiveDataScope<Result<ResponseBodyEventShareableLink>>.shareLoadAndEmit(model: EventDetailViewModel) {
    emit(Loading)
    // eventSync must be set before this runs, or the non-null assertion throws.
    emit(model.eventRepository.getShareLink(model.eventSync!!.id))
}
