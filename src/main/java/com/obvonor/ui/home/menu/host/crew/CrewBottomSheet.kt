/*
 * Shows a bottom sheet dialog whose layout is inflated through view binding in onCreateView.
 * onViewCreated then fills the title from an HTML-formatted string resource, and getTheme picks
 * the sheet's dialog style.
 */
package com.obvonor.ui.home.menu.host.crew

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetCrewBinding
import com.obvonor.ui.extensions.html
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An [BottomSheetDialogFragment] to display pending crews.
 *
 */
class CrewBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomsheetCrewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding = BottomsheetCrewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title string is passed through the html extension with "red" and the primary color
        // resource, then parsed into styled text.
        binding.bottomSheetTitle.text = Html.fromHtml(
                getString(R.string.pending_crew_window_title_label).html(
                        "red",
                        resources.getString(R.color.primary)
                )
        )
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

}
