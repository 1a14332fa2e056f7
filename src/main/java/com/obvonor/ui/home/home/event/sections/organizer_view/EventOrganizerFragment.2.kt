package com.obvonor.ui.home.home.event.sections.organizer_view

import androidx.lifecycle.LifecycleOwner
import com.obvonor.model.EventOrganizer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.home.home.event.FollowUserInterface
import com.obvonor.widgets.FollowButton

fun FollowButton.layoutFollowButton(
    organizer: EventOrganizer,
    viewModel: FollowUserInterface,
    lyfeCycle: LifecycleOwner,
    reloadObserver: ObvonorObserver<Any>
) {
    init(organizer.following)
    setOnClickListener {
        // The button flips before the request is sent. organizer.following still holds the
        // pre-click state, so the branch below follows when it was false and unfollows when it was
        // true.
        init(!organizer.following)

        if (!organizer.following) {
            viewModel
                .followOrganizer(organizer.id)
                .observe(lyfeCycle, reloadObserver)
        } else {
            viewModel
                .unfollowOrganizer(organizer.id)
                .observe(lyfeCycle, reloadObserver)
        }
    }
}
