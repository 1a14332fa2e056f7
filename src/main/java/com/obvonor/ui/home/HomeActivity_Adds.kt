/*
 * Extension functions on HomeActivity that turn repository and chat-service streams into a review
 * prompt and bottom-navigation badges. The pending-reviews stream both decides whether to navigate
 * to the review proposal and sets a badge count. Observers are bound to the activity lifecycle, so
 * each extra call to a setup function adds another observer.
 */
package com.obvonor.ui.home

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.notificationAlert
import com.obvonor.repos.user.UserRepository
import com.obvonor.widgets.extensions.objects.differenceDays
import com.obvonor.widgets.extensions.objects.layoutBadge
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

private const val UPDATE_CODE = 10

/**
 * Suspends while the flow keeps emitting, so it needs its own coroutine. Only responses with at
 * least one event pass the filter, and only the first event is checked.
 */
suspend fun HomeActivity.pendingReviewFlow(userRepository: UserRepository) =
  userRepository.pendingReviews.filterNotNull().filter { it.events.isNotEmpty() }
    .collect { response ->
      val lastReview = userRepository.lastReview

      val experience = response.events.first()
      // Prompt for a newer event, or re-prompt for the same one at most once a day until ignored 3 times
      if (lastReview == null || experience.dates.start.after(lastReview.eventDate)
          .or(
            experience.dates.start == lastReview.eventDate &&
                lastReview.ignoreNum < 3 &&
                Date().differenceDays(lastReview.date) >= 1
          )
      ) {
        navigate(HomeNavGraphDirections.toProposeReview(experience, response.title))
      }
    }

fun HomeActivity.setupNotificationCounters() {
    sendBirdService.totalUnreadMessages.observe(this) {
      appBarViewModel.setMessagesCounter(it)
    }
    sendBirdService.unreadGuestMessagesCount.observe(this){
      val eventsBadge =navView.getOrCreateBadge(R.id.navigation_events)
      eventsBadge.layoutBadge(this, it)
    }
    userRepository.pendingReviews.filterNotNull()
      .asLiveData(lifecycleScope.coroutineContext).observe(this) {
        val badge = navView.getOrCreateBadge(R.id.profileFragment)
        badge.layoutBadge(this, it.events.size)
      }
    counterHolder.hostSectionCounter.asLiveData(lifecycleScope.coroutineContext).observe(this) {
      val hostBageDrawable = navView.getOrCreateBadge(R.id.host_section)
      hostBageDrawable.layoutBadge(this, it)
    }
    notificationsViewModel.notificationCounter.asFlow()
      .combine(appBarViewModel.chatCounter.asFlow()) { notificationCount, chatCount ->
        notificationCount + chatCount
      }.asLiveData(lifecycleScope.coroutineContext).observe(this) {
        val showcaseBadgeDrawable = navView.getOrCreateBadge(R.id.showcaseFragment)
        showcaseBadgeDrawable.layoutBadge(this, it)
      }
  }

fun HomeActivity.setupSendBirdForegroundNotifications() {
  sendBirdService.messageReceivedLiveData.observe(this) {
    // The callback routes to the message's chat and cancels its system notification by id.
    notificationAlert(it.message) {
      router("/chat/" + it.route)
      NotificationManagerCompat.from(this).cancel(it.notificationId)
    }
  }
}
