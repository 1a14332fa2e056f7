/*
 * Checks the coupon code typed for one event and exposes the result as discount. Edits to coupon
 * wait out a one-second debounce, then each non-empty code is checked through the repository.
 */
package com.obvonor.ui.home.home.event.pre_checkout.coupon

import androidx.lifecycle.viewModelScope
import com.obvonor.model.CouponCheckResponse
import com.obvonor.network.DataSuccess
import com.obvonor.repos.EventRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.debounce

class CouponViewModel(
        private val eventRepository: EventRepository,
        private val eventId: String,
        initialCoupon: String?
) : BaseViewModel() {
    val coupon = MutableStateFlow(initialCoupon ?: "")

    /** The code that the current discount was checked for. */
    var checkedCoupon: String? = null
        private set

    /**
     * Typing "AB" then "ABC" within a second runs one check, for "ABC". Nothing runs until
     * discount is collected.
     */
    val discount: StateFlow<CouponCheckResponse?> = coupon.debounce(1000).map {
        if (it.isEmpty()) return@map null
        val checked = ( doCallWithLoading { eventRepository.checkCoupon(eventId, it) } as? DataSuccess)?.data
        // This is set even when the call fails, so a null discount may belong to this code.
        checkedCoupon = it
        checked
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)
}
