/*
 * Shows the opening step of an age and gender flow and passes control onward when the user is
 * ready. It fills the disclaimer with the current user's name from HomeViewModel and tells
 * AgeGenderViewModel to move on when continue is tapped. Both view models come from
 * sharedViewModel, so sibling fragments in the same activity see the same instances. The binding
 * is set in onCreateView, and onViewCreated relies on it.
 */
package com.obvonor.ui.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.obvonor.R
import com.obvonor.databinding.FragmentAgeGender1Binding
import com.obvonor.model.User
import com.obvonor.ui.getStringFormatted
import org.koin.android.viewmodel.ext.android.sharedViewModel

class FragmentAgeGender1: Fragment() {

    private lateinit var binding: FragmentAgeGender1Binding
    //Get homeViewModel from koin DI
    private val viewModel: HomeViewModel by sharedViewModel()
    private val ageGenderViewModel: AgeGenderViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAgeGender1Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle owner ties the observer to this view, so it stops when the view is
        // destroyed. A null user or a null name leaves the disclaimer text unchanged.
        viewModel.user.observe(this.viewLifecycleOwner, object: Observer<User>{
            override fun onChanged(user: User?) {
                if(user?.name != null)
                    binding.disclaimer.text = getStringFormatted(R.string.home_dialog_profile_window_labels_intro, user.name)
            }

        })

        binding.continuebtn.setOnClickListener{
            // This fragment only signals the view model. Which step shows next is decided in
            // AgeGenderViewModel.
            ageGenderViewModel.fragment1next()
        }

    }
}
