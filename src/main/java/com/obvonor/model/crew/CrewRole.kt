/*
 * Crew roles with raw values 0 to 2. title gives a string resource for Owner and Admin, and null
 * for Member.
 */
package com.obvonor.model.crew

import androidx.annotation.StringRes
import com.obvonor.R

enum class CrewRole(val rawValue: Int) {
    Owner(0),
    Admin(1),
    Member(2);

    @get:StringRes
    val title: Int?
        get() = when (this) {
            Owner -> R.string.crew_list_members_owner
            Admin -> R.string.crew_list_members_admin
            else -> null
        }
}
