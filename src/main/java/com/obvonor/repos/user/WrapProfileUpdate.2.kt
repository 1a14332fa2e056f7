package com.obvonor.repos.user

import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.UserSuggestionPrivacyOption
import com.obvonor.network.BaseService
import kotlinx.coroutines.supervisorScope

/**
 * Runs in supervisorScope: a failing child coroutine there cancels no siblings, and the call
 * returns once all children finish.
 */
suspend fun UserRepository.wrapProfileUpdate(initialDelay: Long,
                                             retries: Int,
                                             service: BaseService,
                                             factor: Double,
                                             maxDelay: Long,
                                             userSuggestions: UserSuggestionPrivacyOption,
                                             eventsPrivacy: EventsPrivacyOption) = supervisorScope {

    // Plain this here is the CoroutineScope, so the labelled this passes the repository.
    return@supervisorScope wrapProfileUpdateInner(initialDelay, retries, service, factor, maxDelay,
            userSuggestions, eventsPrivacy, this@wrapProfileUpdate)
}
