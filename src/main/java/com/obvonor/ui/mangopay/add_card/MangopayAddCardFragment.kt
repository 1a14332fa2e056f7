package com.obvonor.ui.mangopay.add_card

/**
 * Each key string equals its constant name, so the sender and the receiver must both use these
 * constants.
 */
const val MANGOPAY_CARD_ADDED_REQUEST_CODE = "MANGOPAY_CARD_ADDED_REQUEST_CODE"
const val MANGOPAY_CARD_ADDED_RESULT_CARD_ID = "MANGOPAY_CARD_ADDED_RESULT_CARD_ID"
