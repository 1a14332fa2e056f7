package com.obvonor.ui.home.menu.host.crew.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over blocks must cover all four kinds.
 */
sealed class CrewBlock {
    object Notifications : CrewBlock()
    data class Header(val header: HeaderItem) : CrewBlock()
    data class Section(val section: SectionItem) : CrewBlock()
    data class Admin(val admin: Int) : CrewBlock()

    @Parcelize
    data class HeaderItem(
        var imageUrl: String,
        var title: String,
        var memberItem: Int,
        var description: String
    ) : Parcelable

    /**
     * Here title is a string resource id, not text.
     */
    @Parcelize
    data class SectionItem(
        var title: Int,
        var items: List<CrewItem>
    ) : Parcelable
}
