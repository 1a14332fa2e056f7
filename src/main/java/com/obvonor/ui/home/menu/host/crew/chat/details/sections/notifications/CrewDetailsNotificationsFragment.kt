/*
 * Shows one switch for a crew chat's notification option. The view model, keyed by the "crewId"
 * argument, loads the state, and the switch is made visible and set once a value arrives. Only the
 * user's presses send toggle requests back.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.sections.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentCrewNotificationsBinding
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrewDetailsNotificationsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentCrewNotificationsBinding
    private val viewModel: CrewNotificationsViewModel by viewModel { parametersOf(arguments?.getString("crewId")) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrewNotificationsBinding.inflate(inflater, container, false)

        viewModel.notificationEnabled.observe(viewLifecycleOwner) {
            binding.switcher.visibility = View.VISIBLE
            binding.switcher.isChecked = it
        }

        binding.switcher.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isPressed) {
                viewModel.switchMode()
            }
        }

        return binding.root
    }
}
