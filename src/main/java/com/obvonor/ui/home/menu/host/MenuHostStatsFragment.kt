/*
 * Inflates the host stats layout through its generated view binding and returns the binding's root
 * as this fragment's view.
 */
package com.obvonor.ui.home.menu.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentHostStatsBinding
import com.obvonor.ui.ObvonorFragment

class MenuHostStatsFragment : ObvonorFragment() {
    private var binding: FragmentHostStatsBinding? = null
    lateinit var viewModel: MenuHostFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The false argument leaves attaching to the container to the fragment framework, which
        // adds the returned view itself.
        binding = FragmentHostStatsBinding.inflate(inflater, container, false)

        // The assertion holds because binding was assigned just above.
        return binding!!.root
    }
}
