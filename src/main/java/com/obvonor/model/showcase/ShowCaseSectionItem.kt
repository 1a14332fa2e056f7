/*
 * Base for showcase sections, each with a mutable seq and an item type.
 */
package com.obvonor.model.showcase

sealed class ShowCaseSectionItem {

    abstract var seq: Int
    abstract val type: ShowCaseItemType

}
