package com.obvonor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means directions are obtained only through the companion factories.
 */
class AuthNavGraphDirections private constructor() {
    companion object {
        fun actionGlobalNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_nameFragment)

        fun toProfiling(): NavDirections = ActionOnlyNavDirections(R.id.toProfiling)

        fun toSocialChangeMail(mail: String): NavDirections = ToSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_privacyFragment)

        fun toWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWebViewFragment)
    }

    /**
     * The only direction carrying an argument. getArguments builds a new Bundle on each call,
     * holding mail under the key "mail".
     */
    private data class ToSocialChangeMail(val mail: String) : NavDirections {
        override fun getArguments(): Bundle = Bundle().also {
            it.putString("mail", mail)
        }

        override fun getActionId(): Int = R.id.toSocialChangeMail
    }
}
