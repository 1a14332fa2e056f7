/*
 * Lists the kinds of profile section. Each kind is paired with the string held in value, which the
 * EnumValueString interface exposes.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.network.EnumValueString

enum class ComehomerProfileSectionType(override val value: String): EnumValueString {
    Stats(value = "stats"),
    ProfileDescription(value = "profileDescription"),
    Location(value = "location"),
    Meet(value = "meet"),
    Tags(value = "tags"),
    ReviewsStats(value = "reviewsStats"),
    Events(value = "events"),
    Crew(value = "crew"),
    Photos(value = "photos"),
    Divider(value = "divider")
}
