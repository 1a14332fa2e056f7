/*
 * Publishes a countdown to an end time into a shared MutableStateFlow as whole seconds left on
 * each one-second tick, then -1 when it finishes. Each start, whether from init with a non-null
 * time or from reset(), first cancels any running timer, so one timer at most writes to the flow.
 */
package com.obvonor.ui.commons

import android.os.CountDownTimer
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

private const val ONE_SECOND = 1000L
private const val TIMER_FINISHED = -1L

class CountdownHelper(endTime: Date?, private val targetFlow: MutableStateFlow<Long>) {

    private lateinit var timer: CountDownTimer

    init {
        if (endTime != null)
            startTimer(endTime)
    }

    fun reset(endTime: Date) {
        startTimer(endTime)
    }

    fun stop() {
        timer.cancel()
    }

    private fun startTimer(end: Date) {
        val remainingFutureMills = end.time - Date().time

        if (::timer.isInitialized)
            timer.cancel()

        timer =
            object : CountDownTimer(remainingFutureMills, ONE_SECOND) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so 2,999 ms remaining is published as 2.
                    targetFlow.value = millisUntilFinished / ONE_SECOND
                }

                override fun onFinish() {
                    targetFlow.value = TIMER_FINISHED
                }
            }

        timer.start()
    }
}
