/*
 * Crew actions as a Parcelable enum, so values can travel in Bundles.
 */
package com.obvonor.ui.home.menu.host.crew.chat

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class CrewItem: Parcelable {
    Link,
    Edit,
    Participants,
    Unban,
    Report,
    RemoveCrew,
    Quit
}
