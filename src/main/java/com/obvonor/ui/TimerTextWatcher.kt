package com.obvonor.ui

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls onTextChanged with the text once it has stayed unchanged for duration ms; every edit
 * restarts the wait, so typing a word gives one call.
 */
class TimerTextWatcher(
    private val duration: Long = 1_000L,
    private val scope: CoroutineScope,
    private val onTextChanged: (Editable?) -> Unit
) : TextWatcher {
    private var job: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        job?.cancel()
        job = scope.launch {
            delay(duration)
            onTextChanged(s)
        }
    }
}
