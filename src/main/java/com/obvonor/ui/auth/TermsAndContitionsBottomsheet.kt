/*
 * Shows a bottom sheet with two choices, terms of service and privacy policy, and each choice
 * opens a web view in the authentication navigation graph. onCreateView inflates the layout.
 * onActivityCreated makes the sheet's container transparent. onViewCreated labels both choices and
 * wires their clicks, and each click navigates and then closes the sheet.
 */
package com.obvonor.ui.auth

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.BottomsheetImageBinding
import com.obvonor.ui.home.menu.privacyUrl
import com.obvonor.ui.home.menu.tOsUrl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TermsAndContitionsBottomsheet : BottomSheetDialogFragment() {

  /**
   * Assigned in onCreateView, which runs before onViewCreated touches the views.
   */
  private lateinit var binding: BottomsheetImageBinding

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    ((view?.parent) as View).setBackgroundColor(Color.TRANSPARENT)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      BottomsheetImageBinding.inflate(inflater, container, false).also { binding = it }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Null when the host activity is not an AuthenticationActivity; in that case the clicks below
    // close the sheet without navigating.
    val navController = (requireActivity() as? AuthenticationActivity)?.navController

    requireView().findViewById<TextView>(R.id.choice1).text = getString(R.string.menu_window_labels_tos)

    requireView().findViewById<TextView>(R.id.choice1).setOnClickListener {
      // Sends the localized title and the terms URL to the web view destination.
      navController?.navigate(
          AuthNavGraphDirections.toWebViewFragment(
              getString(R.string.menu_window_labels_tos), tOsUrl()))

      // Runs after navigate is called, so the sheet closes whether or not a controller was found.
      dismiss()
    }

    requireView().findViewById<TextView>(R.id.choice2).text = getString(R.string.menu_window_labels_privacy)

    requireView().findViewById<TextView>(R.id.choice2).setOnClickListener {
      navController?.navigate(
          AuthNavGraphDirections.toWebViewFragment(
              getString(R.string.menu_window_labels_privacy), privacyUrl()))

      dismiss()
    }

    requireView().findViewById<TextView>(R.id.choice2).text = getString(R.string.menu_window_labels_privacy)
  }
}
