/*
 * Lets the user edit a profile photo gallery in a two-column grid, where photos can be deleted,
 * dragged into a new order or added from the camera or a document picker. The view model is built
 * from the photos in the navigation args. Its flows feed the grid, show or hide the instruction
 * box, and return to the previous screen once saving completes. New photos reach the view model as
 * URIs. Picked documents arrive directly. Camera shots go through a temporary file URI held in
 * latestCameraUri, which is kept in the saved-state bundle across recreation.
 */
package com.obvonor.ui.profile.gallery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvonor.R
import com.obvonor.databinding.FragmentProfileEditGalleryBinding
import com.obvonor.model.ProfileGalleryItem
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.openPicSourceBottomSheet
import com.obvonor.ui.home.HomeActivity

import java.io.File

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileEditGalleryFragment : ObvonorFragment() {
    private val args: ProfileEditGalleryFragmentArgs by navArgs()
    /**
     * The navigation array is turned into a list and passed as the view model's construction
     * parameter.
     */
    private val viewModel: ProfileEditGalleryViewModel by viewModel { parametersOf(args.photos.toList()) }
    private lateinit var binding: FragmentProfileEditGalleryBinding
    private val adapter =
        ProfileEditGalleryAdapter({ item: ProfileGalleryItem -> viewModel.deleteImage(item) }, { openChooser() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restoring this before the camera result arrives matters: photoTaker uploads only when
        // latestCameraUri is non-null, so a shot taken while the fragment was recreated would
        // otherwise be dropped.
        savedInstanceState?.getParcelable<Uri>("latestCameraUri")?.let { latestCameraUri = it }
        binding = FragmentProfileEditGalleryBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("latestCameraUri", latestCameraUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)
        binding.viewModel = viewModel
        collectWhenStarted(viewModel.photos) { items ->
            adapter.setItems(items)
        }
        collectWhenStarted(viewModel.areInstructionVisible) { isVisible ->
            binding.infoBox.isVisible = isVisible
        }
        // Any emission counts as completion and leaves the screen.
        collectWhenStarted(viewModel.saveComplete) {
            findNavController().popBackStack()
        }
        binding.saveButton.setOnClickListener {
            viewModel.save()
        }
        binding.photos.adapter = adapter
        binding.photos.layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false)
        binding.photos.addItemDecoration(
            MarginItemDecoration(
                bottom = resources.getDimension(R.dimen.margin_small).toInt(),
                trailing = resources.getDimension(R.dimen.margin_small).toInt()
            )
        )
        // The touch helper reports each drag to onOrderChanged, so the view model holds the new
        // order that save() later uses.
        adapter.getItemTouchHelper(viewModel::onOrderChanged).attachToRecyclerView(binding.photos)
    }

    /**
     * The adapter calls this with no argument, which shows the source bottom sheet. File or Camera
     * skip the sheet, and the camera path always goes through the permission request first.
     */
    private fun openChooser(launch: OpenMangopayKycFragmentWithPicker? = null) {
        when (launch) {
            OpenMangopayKycFragmentWithPicker.File -> launchFilePicker()
            OpenMangopayKycFragmentWithPicker.Camera -> askPermissionForCamera(requestCameraPermissionLauncher)
            else -> openPicSourceBottomSheet(
                this,
                {
                    askPermissionForCamera(requestCameraPermissionLauncher)
                },
                {
                    launchFilePicker()
                }
            )
        }
    }

    fun launchFilePicker() {
        filePicker.launch(arrayOf("image/jpeg", "image/png"))
    }

    private var latestCameraUri: Uri? = null


    /**
     * Registered as property initializers, so the launchers exist before the fragment starts, as
     * the Activity Result API requires. A null uri (the user cancelled) uploads nothing.
     */
    private val filePicker: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            viewModel.uploadImage(uri = uri)
        }
    }

    private val photoTaker: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (success) {
            latestCameraUri?.let {
                viewModel.uploadImage(uri = it)
            }
            latestCameraUri = null
        }
    }
    private val requestCameraPermissionLauncher = registerForCameraPermissionResult {
        launchPhotoTaker()
    }

    private fun launchPhotoTaker() {
        // The temporary file lives in the cache dir. The authority below must match the one
        // declared for the app's FileProvider, or getUriForFile throws.
        val photoFile = File.createTempFile("IMG_", ".jpg", requireContext().cacheDir)
        val photoURI: Uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", photoFile)
        // Stored before launching, because TakePicture reports only a Boolean and the callback
        // needs this URI to know what to upload.
        latestCameraUri = photoURI

        photoTaker.launch(photoURI)
    }
}
