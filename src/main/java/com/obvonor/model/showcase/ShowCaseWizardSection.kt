/*
 * Sequenced showcase section that holds a single ShowCaseWizard and is serialized by a generated
 * Moshi adapter.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseWizardSection (
        override var seq : Int,
        override val type: ShowCaseItemType,
        val item: ShowCaseWizard
) : ShowCaseSectionItem()
