package com.obvonor.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Failure
import com.obvonor.network.Result
import com.obvonor.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

abstract class BaseViewModel : ViewModel() {

    val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * With no replay, errors emitted before anything collects error are dropped.
     */
    val _error = MutableSharedFlow<Failure>()
    val error: SharedFlow<Failure> = _error.shareIn(viewModelScope, SharingStarted.Lazily)

    suspend fun <T> doCall(call: suspend () -> Result<T>): Result<T> {
        val response = call()

        // Success emits nothing. Any Result that is neither Success nor Failure is reported as
        // Failure with code -1 and an empty message, but the original response is still returned.
        when (response) {
            is Success -> {}
            is Failure -> _error.emit(response)
            else -> _error.emit(Failure(-1, ErrorMessage(null, null)))
        }
        return response
    }

    protected suspend fun <T> doCallWithLoading(
        loadingFlow: MutableStateFlow<Boolean> = _loading,
        call: suspend () -> Result<T>
    ): Result<T> {
        // Only call is awaited between the two emits, so the flag stays true for exactly its
        // duration.
        loadingFlow.emit(true)

        val response = doCall(call)

        loadingFlow.emit(false)
        return response
    }

    protected suspend fun doWithLoading(loadingFlow: MutableStateFlow<Boolean> = _loading, call: suspend () -> Unit) {
        loadingFlow.emit(true)

        call()

        loadingFlow.emit(false)
    }

    /**
     * The job is cancelled together with viewModelScope.
     */
    protected fun doOnIoThread(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

    fun onError(exception: Exception) = viewModelScope.launch {
        // Uses code -1, the same as the unknown-result case in doCall.
        _error.emit(Failure(-1, ErrorMessage(null, exception.localizedMessage)))
    }
}
