/*
 * Reports whether moderation is allowed and gives a user's crew role.
 */
package com.obvonor.ui.home.chat

import com.obvonor.model.crew.CrewRole

interface ChatRoleProvider {
    fun canModerate(): Boolean
    fun userRole(id: String?): CrewRole?
}
