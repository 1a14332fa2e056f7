/*
 * Wraps the fragment's shareEvent call as a no-argument function object.
 */
package com.obvonor.ui.home.home.event

class ShareEventAction(
    private val fragment: EventDetailOldFragment
) : () -> Unit {
    override fun invoke() {
        fragment.shareEvent()
    }
}
