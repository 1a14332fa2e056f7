/*
 * Shows a bottom sheet describing a HostStateChange read from the arguments under the key
 * stateChange. onViewCreated fills the title and subtitle and shows one of two illustrations
 * depending on whether the change is positive. onActivityCreated clears the background of the
 * view's parent container.
 */
package com.obvonor.ui.home.menu.host.state_update

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obvonor.databinding.BottomsheetStateUpdateBinding
import com.obvonor.model.host_stats.HostStateChange
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StateUpdateDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetStateUpdateBinding
    private lateinit var state: HostStateChange

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetStateUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument is required: with no parcelable under stateChange, the !! throws and the
        // sheet fails to open.
        this.state = arguments?.getParcelable("stateChange")!!
        binding.title.text = this.state.title
        binding.subtitle.text = this.state.subtitle

        // Exactly one of the two views is visible: sadness for a negative change, celebration for
        // a positive one.
        binding.sadness.isVisible = !this.state.isPositiveChange
        binding.celebration.isVisible = this.state.isPositiveChange
    }
}
