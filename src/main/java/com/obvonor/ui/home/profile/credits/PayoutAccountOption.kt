/*
 * Pairs a PayoutAccountType with a string resource label, serializable for navigation arguments.
 */
package com.obvonor.ui.home.profile.credits

import androidx.annotation.StringRes
import com.obvonor.model.PayoutAccountType
import java.io.Serializable

data class PayoutAccountOption(
  val type: PayoutAccountType,
  @StringRes
  val label: Int,
) : Serializable
