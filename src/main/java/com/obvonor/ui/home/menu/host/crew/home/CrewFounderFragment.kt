/*
 * Displays crew admins from a LiveData handed in by the parent through setMemberLiveData. That
 * call and the creation of the view can come in either order, so both onViewCreated and
 * setMemberLiveData try to start observing. Whichever of the two comes second succeeds. Each
 * update sets the block's title, puts the first member in the organizer view and shows the rest as
 * avatars in a list.
 */
package com.obvonor.ui.home.menu.host.crew.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewFoundersBinding
import com.obvonor.model.CrewMemberResponse
import com.obvonor.ui.ObvonorFragment

/**
 * The founders block of a crew's home: its first admin, then the avatars of the others.
 */
class CrewFounderFragment : ObvonorFragment() {

    override val logThisFragmentScreenView: Boolean = false

    private var _binding: FragmentCrewFoundersBinding? = null
    /**
     * Kept so onViewCreated can start observing when the data arrived before the view existed.
     */
    private var memberLiveData: LiveData<List<CrewMemberResponse>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCrewFoundersBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMembers()
    }

    /** May come before or after this fragment's view exists; it is shown once both are there. */
    fun setMemberLiveData(members: LiveData<List<CrewMemberResponse>>) {
        memberLiveData = members
        // Without a view there is no viewLifecycleOwner to observe with, so in that case observing
        // waits for onViewCreated.
        if (_binding != null) observeMembers()
    }

    private fun observeMembers() {
        memberLiveData?.observe(viewLifecycleOwner) { admins ->
            val binding = _binding ?: return@observe
            binding.titleView.setText(R.string.crew_settings_admins_crew_title)
            admins.firstOrNull()?.let { binding.organizerView.layout(it) }
            binding.organizerView.isVisible = admins.isNotEmpty()
            // Example: with admins A, B and C, A goes in the organizer view and B and C appear as
            // avatars. With only A the list is hidden, and with none both views are hidden.
            val others = admins.drop(1)
            binding.listItems.isVisible = others.isNotEmpty()
            if (others.isNotEmpty()) binding.listItems.layout(others.map { it.avatar }, R.plurals.members, false, false)
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
