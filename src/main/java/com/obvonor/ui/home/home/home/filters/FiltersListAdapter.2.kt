package com.obvonor.ui.home.home.home.filters

/**
 * These four codes are compared against each other, so each must stay distinct.
 */
private const val LIST_SINGLE = 1
private const val LIST_MULTI = 2
private const val DATE = 3
private const val WHEN = 4
private const val SHOW_LESS_NUMBER_OF_ITEMS = 6
