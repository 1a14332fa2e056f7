/*
 * Maps a nullable CrewItem to string, colour and drawable resource ids plus a hasHarrow flag, and
 * defines CrewBlock as a sealed set of four block kinds. A Section holds a title resource id and
 * its CrewItem list, which these properties can style. HeaderItem and SectionItem are Parcelable.
 */
package com.obvonor.ui.home.menu.host.crew.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.obvonor.R

/**
 * A null item falls back to the app_name string.
 */
val CrewItem?.title: Int
    get() = when (this) {
        CrewItem.Link -> R.string.crew_details_link_title
        CrewItem.Edit -> R.string.crew_details_edit_title
        CrewItem.Participants -> R.string.crew_details_members_title
        CrewItem.Report -> R.string.crew_details_report_title
        CrewItem.Unban -> R.string.unblock_user_button
        CrewItem.RemoveCrew -> R.string.crew_details_remove_crew_title
        CrewItem.Quit -> R.string.crew_details_quit_crew_title
        null -> R.string.app_name
    }

val CrewItem?.textColor: Int
    get() = if (this in listOf(CrewItem.Link, CrewItem.Quit, CrewItem.RemoveCrew))
        R.color.primary
    else
        R.color.text_bold

val CrewItem?.imageView: Int?
    get() = if (this == CrewItem.Link)
        R.drawable.crew_details_link
    else null

val CrewItem?.hasHarrow: Boolean
    get() = this !in listOf(CrewItem.Link, CrewItem.Quit, CrewItem.RemoveCrew)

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

    @Parcelize
    data class SectionItem(
        var title: Int,
        var items: List<CrewItem>
    ) : Parcelable
}
