/*
 * Holds a date pattern: short weekday, unpadded day, full month.
 */
package com.obvonor.utils

const val TEXTUAL_DAY_DATE_FORMAT = "EEE d MMMM"
