package com.obvonor.ui.mangopay.kyc

/**
 * The sender and the reader of the result must use these same key names.
 */
const val KEY_MANGOPAY_KYC_RESULT_KEY = "kycResult"
const val KEY_MANGOPAY_KYC_RESULT_DATA_KEY = "kycResultData"
