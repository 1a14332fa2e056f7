/*
 * Bottom sheet with two image choices: the first asks for camera permission if it is not yet
 * granted, then calls the host activity's launchImageCaptureAndCrop(true); the second calls it
 * with false. Each branch shown closes the sheet.
 */
package com.obvonor.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obvonor.databinding.BottomsheetImageBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

class GetImageDialog : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetImageBinding

    /**
     * The first lambda repeats the granted path of choice1. The second only dismisses, so a
     * refusal launches nothing.
     */
    private val requestPermissionLauncher = this.createRequestPermissionLauncher(
        {
            (activity as? BaseActivity)?.launchImageCaptureAndCrop(true)
            dismiss()
        },
        {
            dismiss()
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.choice1.setOnClickListener {
            // Without permission, capture and dismissal wait for the launcher's callbacks instead
            // of running here.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                (activity as? BaseActivity)?.launchImageCaptureAndCrop(true)
                dismiss()
            }
        }

        // This choice passes false and runs no permission check first.
        binding.choice2.setOnClickListener {
            (activity as? BaseActivity)?.launchImageCaptureAndCrop(false)
            dismiss()
        }
    }

}
