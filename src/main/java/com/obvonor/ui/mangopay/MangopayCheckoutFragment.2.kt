package com.obvonor.ui.mangopay

/**
 * Starting the payment request and handling its result must use this same value, so the returned
 * result can be matched to the request.
 */
val GOOGLE_PAY_REQUEST_CODE: Int = 2086742465
