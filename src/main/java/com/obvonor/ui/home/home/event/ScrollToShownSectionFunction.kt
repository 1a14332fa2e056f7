/*
 * Scrolls the event detail to its location section.
 */
package com.obvonor.ui.home.home.event

import androidx.core.view.isVisible

import com.obvonor.ui.extensions.scrollToView

class ScrollToShownSectionFunction(private val fragment: EventDetailOldFragment) : () -> Unit {
    override fun invoke() {
        fragment.dataBinding.let {
            // The address view is the target when visible; otherwise the scroll goes to the online
            // room view.
            it.scrollView.scrollToView(
                    if (it.address.isVisible) it.address else it.onlineRoom
            )
        }
    }
}
