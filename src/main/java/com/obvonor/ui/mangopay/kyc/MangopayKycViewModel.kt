package com.obvonor.ui.mangopay.kyc

/**
 * Private, so these size bounds are used only within this file.
 */
private const val MIN_FILE_SIZE = 32

private const val MAX_FILE_SIZE = 7000

const val MANGOPAY_KYC_MAX_DOCUMENTS = 3
