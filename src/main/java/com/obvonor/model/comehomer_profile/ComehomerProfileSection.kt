/*
 * A common base for profile sections, so every subclass supplies a type and a background flag.
 */
package com.obvonor.model.comehomer_profile

sealed class ComehomerProfileSection {
    abstract val type: ComehomerProfileSectionType
    abstract val hasSecondaryBackground: Boolean
}
