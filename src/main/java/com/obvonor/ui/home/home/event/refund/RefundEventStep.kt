/*
 * Holds the title, body text and button label that make up one refund step.
 */
package com.obvonor.ui.home.home.event.refund

data class RefundEventStep(
  val title: String,
  val text: String,
  val buttonText: String
)
