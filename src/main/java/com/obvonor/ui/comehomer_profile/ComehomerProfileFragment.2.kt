package com.obvonor.ui.comehomer_profile

/**
 * The key equals its own name; senders and listeners must share this constant.
 */
const val COMEHOMER_CHANGED_EVENT_KEY = "COMEHOMER_CHANGED_EVENT_KEY"
