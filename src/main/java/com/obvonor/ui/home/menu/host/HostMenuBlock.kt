package com.obvonor.ui.home.menu.host

import com.obvonor.R
import com.obvonor.model.MangopayKycStatus
import com.obvonor.model.Tos

/**
 * blockName identifies the entry whatever variant renders it.
 */
sealed class HostMenuBlock(open val blockName: HostMenuBlockName) {

    data class WithCounter(override val blockName: HostMenuBlockName, val stringResId: Int, val counter: Int) : HostMenuBlock(blockName)
    data class WithoutCounter(override val blockName: HostMenuBlockName, val stringResId: Int) : HostMenuBlock(blockName)
    data class WithAlert(override val blockName: HostMenuBlockName, val label: Int, val alertColor: Int) : HostMenuBlock(blockName)
    /**
     * Holds a server-given label instead of a string resource; for Tos, data carries the URL.
     */
    data class Dynamic(override val blockName: HostMenuBlockName, val label: String, val data: Any? = null) : HostMenuBlock(blockName)

    enum class HostMenuBlockName { PastEvents, UpcomingEvents, Drafts, CohostRequests, Crew, Billing, PaymentsMethods, Help, Faq, FreshChat, Tos }

    companion object {

        /**
         * List order is the menu order, not enum order. Counts above zero give a WithCounter
         * block, otherwise WithoutCounter. Crew, FreshChat and Tos appear only when their flag or
         * value is present. FreshChat always carries a counter, even zero.
         */
        fun buildBlockList(
            unreadHostFuture: Int,
            unreadHostPast: Int,
            pendingRequest: Int,
            freshchat: Int,
            crewCreator: Boolean,
            freshChatEnabled: Boolean,
            kycStatus: MangopayKycStatus?,
            tosHost: Tos?
        ): List<HostMenuBlock> = mutableListOf(
            if (unreadHostFuture > 0) WithCounter(HostMenuBlockName.UpcomingEvents, R.string.host_window_upcoming_events, unreadHostFuture) else WithoutCounter(HostMenuBlockName.UpcomingEvents, R.string.host_window_upcoming_events),
            if (unreadHostPast > 0) WithCounter(HostMenuBlockName.PastEvents, R.string.host_window_past_events, unreadHostPast) else WithoutCounter(HostMenuBlockName.PastEvents, R.string.host_window_past_events),
            WithoutCounter(HostMenuBlockName.Drafts, R.string.host_main_window_draft),
            if (pendingRequest > 0) WithCounter(HostMenuBlockName.CohostRequests, R.string.host_main_window_cohost_pending, pendingRequest) else WithoutCounter(HostMenuBlockName.CohostRequests, R.string.host_main_window_cohost_pending),
            // CREW
            *if (crewCreator) arrayOf(WithoutCounter(HostMenuBlockName.Crew, R.string.host_window_label_crew)) else arrayOf(),
            WithoutCounter(HostMenuBlockName.Billing, R.string.profile_window_labels_cards_billing_title),
            // MANGOPAY
            if (kycStatus != null) {
                // A non-null status always yields an alert block; any status other than Rejected,
                // None or Pending gets a transparent color.
                val color = when (kycStatus) {
                    MangopayKycStatus.Rejected, MangopayKycStatus.None -> R.color.error
                    MangopayKycStatus.Pending -> R.color.yellow
                    else -> R.color.transparent
                }
                WithAlert(HostMenuBlockName.PaymentsMethods, R.string.billing_window_payment_methods_title, color)
            } else {
                // With no KYC status the entry shows no alert at all.
                WithoutCounter(HostMenuBlockName.PaymentsMethods, R.string.billing_window_payment_methods_title)
            },
            //HELP
            *if (freshChatEnabled) arrayOf(WithCounter(HostMenuBlockName.FreshChat, R.string.menu_window_labels_freshchat, freshchat)) else arrayOf(),
            WithoutCounter(HostMenuBlockName.Faq, R.string.menu_window_labels_faq),
            *if (tosHost != null) arrayOf(Dynamic(HostMenuBlockName.Tos, tosHost.label, tosHost.url)) else arrayOf(),
            WithoutCounter(HostMenuBlockName.Help, R.string.host_menu_window_labels_help),
        )
    }
}
