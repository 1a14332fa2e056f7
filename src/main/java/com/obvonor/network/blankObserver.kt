package com.obvonor.network

/**
 * One shared instance for anywhere an observer is required but its results are thrown away.
 */
object blankObserver : ObvonorObserver<Any>() {
    override fun onChanged(value: Result<Any>) {
        // Ignores every result
    }
}
