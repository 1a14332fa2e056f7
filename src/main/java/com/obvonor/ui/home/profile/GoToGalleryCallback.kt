/*
 * Function object that calls the fragment's gallery navigation when invoked.
 */
package com.obvonor.ui.home.profile

internal class GoToGalleryCallback(private val fragment: ProfileFragment) : () -> Unit {

  override fun invoke() =
    fragment.goToGallery()
}
