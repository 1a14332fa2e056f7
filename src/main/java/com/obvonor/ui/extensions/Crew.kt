/*
 * Works out a user's role in a crew and builds the ordered settings blocks shown for that role.
 * getRole's result feeds getSections, which always starts with the header and notifications blocks
 * and then appends blocks that depend on the role. The header reads kpis with a non-null
 * assertion, so a crew without kpis cannot build sections.
 */
package com.obvonor.ui.extensions

import com.obvonor.R
import com.obvonor.model.CrewKpis
import com.obvonor.model.CrewResponse
import com.obvonor.model.crew.CrewRole
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlock
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem

/**
 * The owner check comes first, so an owner also listed in admins gets Owner, and an id matching
 * neither check becomes Member.
 */
fun CrewResponse.getRole(userId: String): CrewRole {
    return when {
        this.owner.id == userId -> CrewRole.Owner
        this.admins.contains(userId) -> CrewRole.Admin
        else -> CrewRole.Member
    }
}

/**
 * Headcount shown in the header; for example, 2 admins and 10 participants give 12.
 */
val CrewKpis.total: Int get() = this.admins + this.participants

val CrewResponse.header: CrewBlock.HeaderItem
    get() = CrewBlock.HeaderItem(
        image_url,
        title,
        kpis!!.total,
        description
    )

fun CrewResponse.getSections(role: CrewRole): List<CrewBlock> {

    val sections: MutableList<CrewBlock> = mutableListOf()

    sections.add(CrewBlock.Header(header))

    sections.add(CrewBlock.Notifications)

    // Members get the admins block and then Report and Quit. Admins first see Link, Participants
    // and Unban. Owners also get Edit, but their manage section holds only Report, with no Quit.
    when (role) {
        CrewRole.Member -> {

            sections.add(CrewBlock.Admin(R.string.crew_settings_admins_crew_title))

            sections.add(
                CrewBlock.Section(
                    CrewBlock.SectionItem(
                        R.string.crew_settings_manage_crew_title,
                        listOf(CrewItem.Report, CrewItem.Quit)
                    )
                )
            )
        }
        CrewRole.Admin -> {
            sections.add(
                CrewBlock.Section(
                    CrewBlock.SectionItem(
                        R.string.crew_settings_functions_crew_title,
                        listOf(CrewItem.Link, CrewItem.Participants, CrewItem.Unban)
                    )
                )
            )


            sections.add(CrewBlock.Admin(R.string.crew_settings_admins_crew_title))

            sections.add(
                CrewBlock.Section(
                    CrewBlock.SectionItem(
                        R.string.crew_settings_manage_crew_title,
                        listOf(CrewItem.Report, CrewItem.Quit)
                    )
                )
            )
        }

        CrewRole.Owner -> {

            sections.add(
                CrewBlock.Section(
                    CrewBlock.SectionItem(
                        R.string.crew_settings_functions_crew_title,
                        listOf(CrewItem.Link, CrewItem.Participants, CrewItem.Unban, CrewItem.Edit)
                    )
                )
            )

            sections.add(CrewBlock.Admin(R.string.crew_settings_admins_crew_title))

            sections.add(
                CrewBlock.Section(
                    CrewBlock.SectionItem(
                        R.string.crew_settings_manage_crew_title,
                        listOf(CrewItem.Report)
                    )
                )
            )
        }
    }

    // Hands back a read-only copy, so callers cannot change the built list.
    return sections.toList()
}
