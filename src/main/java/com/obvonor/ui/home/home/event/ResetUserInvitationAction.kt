/*
 * Resets the user through the view model's repository, then stores the fragment's invitation URI
 * as HomeActivity's pending URI.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.ui.home.HomeActivity

class ResetUserInvitationAction(
    private val fragment: EventDetailOldFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.userRepository.resetUser()
        HomeActivity.pendingUri = fragment.args.invitationUri
    }
}
