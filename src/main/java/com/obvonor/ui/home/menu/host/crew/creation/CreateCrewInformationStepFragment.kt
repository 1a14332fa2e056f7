/*
 * Runs the crew information step of crew creation. It binds the activity-shared crew model to the
 * layout and mirrors its category, image and place LiveData into the widgets. It pushes age range
 * changes and user locations back into that model, and opens the category dialog, the image dialog
 * and the location screen. When the model is the edit variant, it prefills the age range and image
 * from the existing crew. Between onStart and onStop it collects UI actions, and Dismiss closes
 * the activity with RESULT_OK.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.obvonor.databinding.FragmentCreateInformationStepBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.GetImageDialog
import com.obvonor.ui.auth.location.LocationViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.sharedViewModel

class CreateCrewInformationStepFragment : ObvonorFragment() {

    /**
     * Both models are scoped to the hosting activity, so other steps and dialogs of that activity
     * get the same instances.
     */
    private val viewModel: CreateCrewSharedViewModel by sharedViewModel()
    private val locationViewModel: LocationViewModel by sharedViewModel()
    /**
     * Holds the collector started in onStart so onStop can cancel it, which limits action handling
     * to the started state.
     */
    private var job: Job? = null

    private lateinit var binding: FragmentCreateInformationStepBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateInformationStepBinding.inflate(inflater, container, false)
        binding.model = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun setupView() {
        // A plain creation model fails this cast and gives null, so nothing is prefilled.
        val editViewModel = viewModel as? EditCrewSharedViewModel
        editViewModel?.let {
            // Ages 18 and 30, for example, give thumbs at 18f and 30f.
            binding.range.setValues(listOf(it.crew.age_min.toFloat(), it.crew.age_max.toFloat()))
            Glide.with(binding.imgTest)
                .load(it.crew.image_url)
                .into(binding.imgTest)
        }

        setupRangeBar()

        viewModel.categoryLivedata.observe(viewLifecycleOwner){
            binding.categoriesButton.binding.label.text = it?.name
        }

        viewModel.imageLiveData.observe(viewLifecycleOwner) {
            binding.imgTest.setImageBitmap(it)
        }

        viewModel.place.observe(viewLifecycleOwner){
            binding.cityEditText.setText(it)
        }

        // Each user location emitted is handed to the shared model's setPlace.
        locationViewModel.userLocation.observe(viewLifecycleOwner){
            viewModel.setPlace(it)
        }

        binding.categoriesButton.binding.root.setOnClickListener {
            val createCrewCategoryDialog = CreateCrewCategoryDialog()
            createCrewCategoryDialog.show(
                requireActivity().supportFragmentManager,
                "CreateCrewCategoryDialog"
            )
        }

        binding.cityEditText.setOnClickListener{
            navigate(CreateCrewInformationStepFragmentDirections.toLocationFragment())
        }

        binding.imgTest.setOnClickListener {
            GetImageDialog().show(childFragmentManager, "GetImageDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView touches binding and viewLifecycleOwner, so it must run after onCreateView.
        setupView()
    }

    private fun setupRangeBar() {
        // With a minimum of 20, the upper thumb cannot go below 25.
        binding.range.setMinSeparationValue(5f)
        binding.range.valuesChanged = {
            viewModel.setAge(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // This uses the fragment's lifecycleScope, not the view's, so the job is cancelled by hand
        // in onStop.
        job = lifecycleScope.launch {
            viewModel.responseToUi.collect {
                when (it) {
                    CreateCrewSharedViewModel.UIAction.ShowPage -> {

                    }

                    CreateCrewSharedViewModel.UIAction.ShowErrorScreen -> {
                    }

                    CreateCrewSharedViewModel.UIAction.ShowLoadingScreen -> {

                    }

                    CreateCrewSharedViewModel.UIAction.Dismiss -> {
                        activity?.let {
                            it.setResult(Activity.RESULT_OK)
                            it.finish()
                        }
                    }

                    else -> {}

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The toolbar is shown only when the host is CreateCrewActivity, and other hosts are left
        // alone.
        if (activity is CreateCrewActivity) {
            (activity as CreateCrewActivity).showToolBar()
        }
    }

    override fun onStop() {
        job?.cancel()
        super.onStop()
    }
}
