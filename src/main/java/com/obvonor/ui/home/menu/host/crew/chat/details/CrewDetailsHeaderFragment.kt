/*
 * Renders a crew header passed in the fragment arguments under the key "header" by handing it to
 * the data-binding layout. A member count line is shown as localized plural text, or hidden when
 * the count is zero.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewDetailsHeaderBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlock

class CrewDetailsHeaderFragment : ObvonorFragment() {

    lateinit var binding: FragmentCrewDetailsHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCrewDetailsHeaderBinding.inflate(inflater, container, false)

        arguments?.let {
            it.getParcelable<CrewBlock.HeaderItem>("header")?.let { header ->
                binding.header = header

                // A count of zero hides the line. Otherwise getQuantityString uses memberItem both
                // to pick the plural form and as the format argument, so 3 gives the plural form
                // showing 3.
                if (header.memberItem != 0) {
                    binding.members.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.members,
                            header.memberItem,
                            header.memberItem
                        )
                } else
                    binding.members.visibility = View.GONE
            }
        }

        // Tying bindings to the view lifecycle stops observed values from updating a view that has
        // been destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }
}
