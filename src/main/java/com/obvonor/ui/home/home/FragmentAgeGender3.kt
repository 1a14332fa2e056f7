/*
 * Shows the third age and gender step as two animated choices, female and male, plus a continue
 * button. The chosen value lives in a local variable of onViewCreated. It is written only when a
 * choice's transition finishes at its end state, and each choice then animates the other back to
 * start, so only one appears picked. Continue does nothing until a choice exists. After that it
 * asks the shared HomeViewModel to store the gender and, on success, calls the shared
 * AgeGenderViewModel's fragment3next callback.
 */
package com.obvonor.ui.home.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.FragmentAgeGender3Binding
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.TransitionCompletedListener
import org.koin.android.viewmodel.ext.android.sharedViewModel

class FragmentAgeGender3 : Fragment() {

    internal val ageGenderViewModel : AgeGenderViewModel by sharedViewModel()
    internal val viewModel by sharedViewModel<HomeViewModel>()
    private lateinit var binding: FragmentAgeGender3Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentAgeGender3Binding.inflate(inflater, container, false)


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Starts blank, so continue is ignored until a choice finishes; it is never set back
            // to blank, even when the other choice animates this one back to start.
            var gender = ""

            // Selecting one gender resets the other one
            femaleLayout.setTransitionListener(TransitionCompletedListener { currentId ->
                when (currentId) {
                    R.id.end -> {
                        gender = "female"
                        maleLayout.transitionToStart()
                    }
                }
            })

            maleLayout.setTransitionListener(TransitionCompletedListener { currentId ->
                when (currentId) {
                    R.id.end -> {
                        gender = "male"
                        femaleLayout.transitionToStart()
                    }
                }
            })

            continuebtn.setOnClickListener {

                if(gender.isBlank()) return@setOnClickListener


                // The returned LiveData is observed with the view lifecycle, so observation of the
                // request ends once this view is destroyed.
                viewModel.setGender(gender).observe(viewLifecycleOwner, ObvonorObserver<User>(onSuccess = { user ->

                    Log.d("AgeGenderBottomSheet", "Gender set")
                    Log.d("AgeGenderBottomSheet", user.toString())

                    ageGenderViewModel.fragment3next.invoke()

                }))
            }
        }
    }

}
