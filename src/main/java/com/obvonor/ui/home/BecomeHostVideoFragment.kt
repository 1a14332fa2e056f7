/*
 * Plays a video in a new ExoPlayer each time the screen becomes visible, and records progress in
 * the user repository. The status moves from NeverStarted to Started when playback is set up, and
 * to Done when the player reaches its end state, after which the screen is popped. The player
 * exists only between onStart and onStop. It is built without a saved position, so returning to
 * the screen starts the video again from the beginning.
 */
package com.obvonor.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.databinding.ActivityVideoBinding
import com.obvonor.repos.user.UserRepository
import com.obvonor.repos.user.UserRepository.BecomeHostViewVideoStatus
import com.obvonor.ui.ObvonorFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import org.koin.android.ext.android.inject

/**
 * Plays the become-host video at videoUrl. The user repository keeps how far the user got: Started
 * once it plays, Done when it has played to the end (the screen then closes).
 */
class BecomeHostVideoFragment : ObvonorFragment() {
    private val args: BecomeHostVideoFragmentArgs by navArgs()
    private val userRepository: UserRepository by inject()
    private lateinit var binding: ActivityVideoBinding
    /**
     * Non-null only between onStart and onStop; onStop releases the player and clears the field so
     * a released player is never reused.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The local val shadows the field, so the code below works with a non-null player while
        // the field keeps the reference for onStop.
        val player = ExoPlayer.Builder(requireContext()).build().also { player = it }
        binding.player.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    userRepository.becomeHostViewVideoStatus.value = BecomeHostViewVideoStatus.Done
                    popBackStack()
                }
            }
        })
        // Only NeverStarted is moved forward, so replaying the video never sets a Done status back
        // to Started.
        if (userRepository.becomeHostViewVideoStatus.value == BecomeHostViewVideoStatus.NeverStarted)
            userRepository.becomeHostViewVideoStatus.value = BecomeHostViewVideoStatus.Started
        player.setMediaItem(MediaItem.fromUri(args.videoUrl))
        // playWhenReady is set before prepare, so playback begins as soon as the media is ready,
        // with no further call.
        player.playWhenReady = true
        player.prepare()
    }

    override fun onStop() {
        super.onStop()
        player?.release()
        player = null
    }
}
