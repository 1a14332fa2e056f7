package com.obvonor.ui.home.profile.invoice

/**
 * Log tag for this file only; being private, other files can declare their own TAG.
 */
private const val TAG = "InvoiceDataFragment"
