/*
 * Collapses the event detail fragment's fab layout by setting it to shrunk.
 */
package com.obvonor.ui.home.home.event

fun EventDetailOldFragment.shrinkFabLayout() = dataBinding.fabLayout.setShrink(true)
