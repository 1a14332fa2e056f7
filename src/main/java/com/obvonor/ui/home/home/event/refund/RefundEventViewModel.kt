/*
 * Runs a refund dialog for one event as a list of steps that the view shows one at a time. The
 * event flow feeds fetchRefundData, which builds one terms step for a non-buyer, or three steps
 * once the refund check answers. onNext moves currentStep through those indices. On the last step
 * it picks refund or notGoing from the stored refundData. Both send a message to onCompleted, and
 * a non-buyer closing the terms sends null.
 */
package com.obvonor.ui.home.home.event.refund

import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.CanRefund
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.services.AnalyticsService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Every repository call uses eventId, so one instance serves one event.
 */
class RefundEventViewModel(
    private val eventRepository: EventRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val eventId: String
) : BaseViewModel() {

    /**
     * Starts as null and begins collecting on its first subscriber, which fetchRefundData supplies
     * during construction. A failed load gives a null successValue, which also leaves it null.
     */
    val event = eventRepository
        .getItem(eventId, true)
        .map { it.successValue }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Set only after a successful check. onNext reads it on step 2, where null makes the tap do
     * nothing.
     */
    private var refundData: CanRefund? = null

    private val _steps = MutableStateFlow<List<RefundEventStep>>(listOf())
    val steps: StateFlow<List<RefundEventStep>> = _steps.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * Index into steps. Only onNext changes it, and it goes no higher than 2.
     */
    private val _currentStep = MutableStateFlow(0)
    val currentStep: StateFlow<Int> = _currentStep.stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * There is no replay, so a value emitted while nothing collects onCompleted is not kept.
     */
    private val _onCompleted = MutableSharedFlow<String?>()
    val onCompleted: SharedFlow<String?> = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        fetchRefundData()
    }

    private fun fetchRefundData(): Job = viewModelScope.launch {
        // Each new non-null event rebuilds the steps, so a reload repeats the refund check for a
        // buyer.
        event
            .filterNotNull()
            .collect { event ->
                // si no ha comprado, solo se muestran las condiciones
                if (!event.attributes.bought) {
                    // Relies on refund being non-null; a null there throws inside the collector.
                    _steps.emit(listOf(
                        RefundEventStep(
                            MyApplication.getString(R.string.refund_window_titles_terms),
                            event.refund!!.text,
                            MyApplication.getString(R.string.common_labels_understood)
                        ),
                    ))
                    return@collect
                }
                // si ha comprado, se comprueba si se puede devolver
                val refundData = doCallWithLoading {
                    eventRepository
                        .canBeRefunded(eventId)
                }
                    .successValue

                // If the check fails, the steps stay as they were, which on first load is the
                // empty initial list.
                if (refundData != null) {
                    this@RefundEventViewModel.refundData = refundData
                    // Buttons follow canRefund. When it is false, step 1 reads as unrefundable and
                    // steps 1 and 2 carry the not-going button, so step 2 leads to notGoing.
                    _steps.emit(listOf(
                        RefundEventStep(
                            MyApplication.getString(R.string.refund_window_titles_terms),
                            event.refund!!.text,
                            MyApplication.getString(R.string.refund_window_buttons_ask)
                        ),
                        RefundEventStep(
                            MyApplication.getString(if (refundData.canRefund) R.string.refund_window_titles_refundable else R.string.refund_window_titles_unrefundable),
                            refundData.message,
                            MyApplication.getString(if (refundData.canRefund) R.string.refund_window_buttons_ask else R.string.refund_window_buttons_not_going)
                        ),
                        RefundEventStep(
                            MyApplication.getString(if (refundData.canRefund) R.string.refund_window_titles_refund else R.string.refund_window_titles_cancel),
                            MyApplication.getString(if (refundData.canRefund) R.string.refund_window_labels_refund_confirm else R.string.refund_window_labels_cancel_confirm),
                            MyApplication.getString(if (refundData.canRefund) R.string.refund_window_buttons_confirm else R.string.refund_window_buttons_not_going)
                        ),
                    ))
                }
            }
    }

    fun onNext(): Job = viewModelScope.launch {
        when (_currentStep.value) {
            // A non-buyer has a single step, so finishing it emits null. If no event has loaded
            // yet, the tap is ignored.
            0 -> event.value?.let {
                if (it.attributes.bought) {
                    _currentStep.emit(1)
                } else _onCompleted.emit(null)
            }
            1 -> _currentStep.emit(2)
            // Takes effect only on the last step. The choice repeats the canRefund test that
            // labelled that step's button.
            2 -> refundData?.let {
                if (it.canRefund) refund()
                else notGoing()
            }
        }
    }

    private fun refund(): Job = viewModelScope.launch {
        // The event is needed for analytics. Without a loaded event, no refund call is made.
        val event = event.value ?: return@launch
        val response = doCallWithLoading {
            eventRepository
                .refund(eventId, 1)
        }
            .successValue ?: return@launch
        // User and config updates run before the completion message is emitted.
        userRepository.updateUser(response.user)
        configRepository.refreshConfig()
        AnalyticsService.logRefund(
            event,
            response.transactionId,
            response.amountRefunded,
            response.currency
        )
        _onCompleted.emit(response.message)
    }

    private fun notGoing(): Job = viewModelScope.launch {
        // This call is not wrapped in doCallWithLoading. On failure it emits nothing to
        // onCompleted.
        val response = eventRepository.notGoing(eventId, 1).successValue
        if (response != null) {
            userRepository.updateUser(response.user)
            _onCompleted.emit(response.message)
        }
    }

}
