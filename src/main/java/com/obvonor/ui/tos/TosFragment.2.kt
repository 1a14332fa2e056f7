package com.obvonor.ui.tos

/**
 * Shared key string; code matching on it must use this exact value.
 */
const val TOS_ACCEPTED_REQUEST_CODE = "tos_accepted"
