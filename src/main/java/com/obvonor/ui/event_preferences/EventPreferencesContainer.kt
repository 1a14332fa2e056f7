/*
 * Marks a component that provides an EventPreferencesViewModel to its users.
 */
package com.obvonor.ui.event_preferences

interface EventPreferencesContainer {
    val viewModel: EventPreferencesViewModel
}
