/*
 * Maps each ticket type to string resources for its title, intro text, title and message hints,
 * and sent confirmation.
 */
package com.obvonor.model

import androidx.annotation.StringRes

import com.obvonor.R

/**
 * Each getter uses an exhaustive when, so adding a TicketType constant fails to compile until
 * every mapping covers it.
 */
val TicketType.titleInt: Int
    @StringRes
    get() = when (this) {
        TicketType.Feedback -> R.string.menu_window_labels_feedback
        TicketType.Info -> R.string.menu_window_labels_need_info
        TicketType.TechSupport -> R.string.menu_window_labels_need_help
    }

val TicketType.introTextInt: Int
    @StringRes
    get() = when (this) {
        TicketType.Feedback -> R.string.crm_intro_feedback
        TicketType.Info -> R.string.crm_intro_infos
        TicketType.TechSupport -> R.string.crm_intro_tech_support
    }
val TicketType.titleHintInt: Int
    @StringRes
    get() = when (this) {
        TicketType.Feedback -> R.string.crm_title_hint_feedback
        TicketType.Info -> R.string.crm_title_hint_infos
        TicketType.TechSupport -> R.string.crm_title_hint_tech_support
    }

val TicketType.messageHintInt: Int
    @StringRes
    get() = when (this) {
        TicketType.Feedback -> R.string.crm_subtitle_hint_feedback
        TicketType.Info -> R.string.crm_subtitle_hint_infos
        TicketType.TechSupport -> R.string.crm_subtitle_hint_tech_support
    }

val TicketType.messageSentInt: Int
    @StringRes
    get() = when (this) {
        TicketType.Feedback -> R.string.crm_sent_feedback
        TicketType.Info -> R.string.crm_sent_infos
        TicketType.TechSupport -> R.string.crm_sent_tech_support
    }
