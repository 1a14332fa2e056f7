/*
 * An Item of type pressRelease that carries a descriptor and nullable paging fields. Only
 * algorithm has a default, which is null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PressRelease(
  val descriptor: PressReleaseDescriptor,
  override val order_id: String?,
  override val next_page_offset: String?,
  override val algorithm: String? = null
) : Item(ItemType.pressRelease)
