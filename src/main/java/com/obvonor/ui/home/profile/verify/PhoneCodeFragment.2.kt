package com.obvonor.ui.home.profile.verify

/**
 * Sender and receiver of the result must use these exact keys.
 */
const val KEY_VERIFY_PHONE_NUMBER_RESULT_REQUEST_CODE = "verifyPhone"

const val KEY_VERIFY_PHONE_RESULT_DATA_ACCOUNT_SWITCHED = "accountSwitched"
