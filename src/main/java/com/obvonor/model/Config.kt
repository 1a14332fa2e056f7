package com.obvonor.model

import com.squareup.moshi.JsonClass

val Config.guestPolicies: List<Tos> get() = policies.guestPolicies

/**
 * Keeps only Guest and Privacy entries; a null list yields an empty list, never null.
 */
val List<Tos>?.guestPolicies: List<Tos> get() =
  this?.filter { setOf(
      TosType.Guest,
      TosType.Privacy
  ).contains(it.type) } ?: listOf()

/**
 * Falls back to [ViewType.Checkbox] when no subtype is set.
 */
val Filter.viewType get() =
  when {
    // An unset subtype falls back to Checkbox.
    subtype != null -> subtype
    else -> ViewType.Checkbox
  }

/**
 * Converts a [ListSingle] into a [When] with a [ViewType.Checkbox] subtype.
 */
fun ListSingle.toWhen() =
    When(
        id = id,
        order_id = order_id,
        labels = labels,
        subtype = ViewType.Checkbox,
        values = values,
        selected = selected
    )

/**
 * Converts a [When] into a [ListSingle] with a [ViewType.Checkbox] subtype.
 */
fun When.toListSingle() =
    ListSingle(
        id = id,
        order_id = order_id,
        labels = labels,
        subtype = ViewType.Checkbox,
        values = values,
        selected = selected
    )

/**
 * Represents server configuration variables.
 *
 * @property location may be null.
 */
@JsonClass(generateAdapter = true)
data class Config(
  val categories: List<Category>,
  val filters: List<Filter>,
  val preselected_values: List<PreselectedValue>,
  val location: LocationConfig?,
  val policies: List<Tos>
)
