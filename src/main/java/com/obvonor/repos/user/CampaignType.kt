/*
 * Two campaign kinds, each carrying a string equal to its own constant name.
 */
package com.obvonor.repos.user

enum class CampaignType(val type: String) {
    marketing("marketing"),
    acquisition("acquisition");
}
