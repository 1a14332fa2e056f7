package com.obvonor.ui.comehomer_profile.block

/**
 * Listeners match on these string values, which differ from the constant names.
 */
const val BLOCK_COMEHOMER_REQUEST_CODE = "BLOCK_USER_REQUEST_CODE"
const val BLOCK_COMEHOMER_RESULT_KEY = "BLOCK_USER_RESULT_KEY"
