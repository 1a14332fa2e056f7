@file:JvmName("EventJoinCrewFragmentKt")

package com.obvonor.ui.home.home.event.sections.join_crew

/**
 * Bundle key under which setArguments stores the crew and init reads it back.
 */
const val EVENT_DETAIL_CREW_FRAGMENT_KEY_CREW = "crew"
