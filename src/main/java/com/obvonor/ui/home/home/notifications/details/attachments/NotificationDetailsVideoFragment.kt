/*
 * Shows a play button for a notification's video attachment and, on tap, opens VideoActivity. It
 * forwards the video URL from its own arguments under the same key that the activity reads from
 * its intent extras.
 */
package com.obvonor.ui.home.home.notifications.details.attachments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obvonor.databinding.FragmentNotificationDetailsVideoBinding

class NotificationDetailsVideoFragment : Fragment() {
    private var _binding: FragmentNotificationDetailsVideoBinding? = null

    private val binding get() = _binding!!

    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was created
     * without a bundle, and a missing key yields null.
     */
    private val videoURL: String?
        get() = requireArguments().getString("notification_details_video_url")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationDetailsVideoBinding.inflate(inflater, container, false)
        binding.playButton.setOnClickListener {
            val intent = Intent(requireActivity(), VideoActivity::class.java)
            intent.putExtra("notification_details_video_url", videoURL)
            startActivity(intent)

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
