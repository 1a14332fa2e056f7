/*
 * Each call returns a new EventReviewListAdapter, and no instance is shared between calls.
 */
package com.obvonor.ui.home.home.event

object ReviewAdapterProvider: () -> EventReviewListAdapter {
    override fun invoke(): EventReviewListAdapter {
        return EventReviewListAdapter()
    }

}
