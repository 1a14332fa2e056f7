@file:JvmName("ShowcaseSearchViewModelKt")

package com.obvonor.ui.home_landing.search

/**
 * Private to this file, so other files cannot refer to it.
 */
private const val TAG = "HomeViewModel"
