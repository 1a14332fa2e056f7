/*
 * Wraps a ShowCaseExploreGroup as a showcase section with a mutable sequence number and an item
 * type.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseExploreGroupSection(
  override var seq: Int,
  override val type: ShowCaseItemType,
  val item: ShowCaseExploreGroup
) : ShowCaseSectionItem()
