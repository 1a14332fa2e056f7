package com.obvonor.ui

/**
 * Wrapper for events. It allows to know if an event was already consumed or not, preventing re-using it when it was.
 *
 * A real-life scenario for that is when an API call is made from a ViewModel; if the event of the API call was kept in
 * a [androidx.lifecycle.LiveData], then each time the screen would on resume, the event would be re-triggered.
 *
 * @param content Content to be published
 */
open class LiveEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content on the first call only; every later call gets null. With a nullable T,
     * null content looks the same as already handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Reads the content without marking it handled.
     */
    fun peekContent(): T = content
}
