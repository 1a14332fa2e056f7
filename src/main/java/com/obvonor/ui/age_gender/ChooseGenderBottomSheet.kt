/*
 * Declares the string key for the completed age/gender result.
 */
package com.obvonor.ui.age_gender

const val AGE_GENDER_COMPLETED_REQUEST_CODE: String = "AGE_GENDER_COMPLETED"
