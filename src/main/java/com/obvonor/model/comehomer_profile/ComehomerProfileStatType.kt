/*
 * Kinds of profile statistic, each with a lowercase string in value.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.network.EnumValueString

enum class ComehomerProfileStatType(override val value: String): EnumValueString {
    Joined("joined"),
    Organized("organized"),
    Meet("meet"),
    Followers("followers"),
}
