/*
 * Bottom sheet that edits the JWT override from JWTChanger.shared and then restarts the app so the
 * change applies from a fresh start. It fills the field and switch from stored values, saves both
 * on the button tap, waits 500 ms, relaunches the package's launch activity as a new task, and
 * ends the process.
 */
package com.obvonor.ui.home.profile.jwt

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.BottomsheetJwtBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class JwtBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetJwtBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomsheetJwtBinding.inflate(inflater, container, false)
        binding.ediText.setText(JWTChanger.shared.getJwt() ?: "")
        binding.switchState.isChecked = JWTChanger.shared.isJwtActive()
        binding.btnNext3.setOnClickListener {
            JWTChanger.shared.setJwt(binding.ediText.text.toString())
            // Runs after setJwt, so turning the switch off deletes the text just saved.
            JWTChanger.shared.setJwtActive(binding.switchState.isChecked)
            Handler().postDelayed({
                // restart main app activity
                val pm: PackageManager = requireActivity().packageManager
                val mStartActivity = pm.getLaunchIntentForPackage(requireContext().packageName)
                // If the package has no launch intent, nothing is started and the process keeps
                // running.
                mStartActivity?.component?.let {
                    val mainIntent = Intent.makeRestartActivityTask(it)
                    requireContext().startActivity(mainIntent)
                    // Ends the current process once the restart intent is sent.
                    Runtime.getRuntime().exit(0)
                }
            }, 500)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
