/*
 * Plays the video whose URL arrives in the intent extras, using ExoPlayer over an HTTP progressive
 * source. The player is created and released in step with the lifecycle. From API 24 (N) on, it
 * lives from onStart to onStop; below that, it lives from onResume to onPause. onResume also
 * rebuilds it when none exists. When no URL is present, the activity shows a toast and finishes.
 */
package com.obvonor.ui.home.home.notifications.details.attachments

import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obvonor.databinding.ActivityVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class VideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideoBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this).build()
        binding.player.player = player
        // Shadows the nullable field with a local value so that the following null check
        // smart-casts.
        val player = player
        if (player != null){
            val mediaSource = buildMediaSource()
            if (mediaSource != null){
                player.playWhenReady = true
                player.setMediaSource(mediaSource)
                player.prepare()
            } else {
                Toast.makeText(this, "could not load video", Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            Toast.makeText(this, "could not load player", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On N and later this runs only when onStart left no player, so the player is not built a
        // second time on every resume.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || player == null)) {
            initPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        // Returns early when the player is already released, so that the onPause and onStop paths
        // can both call it.
        if (player == null) return
        player!!.release()
        player = null
    }

    /**
     * 1. create a dataSourceFactory, with the corresponding protocol
     * 2. create a Media source factory
     * 3. create a mediaSource with the factory, and feed it with the uri
     */
    private fun buildMediaSource(): MediaSource? {
        // Returns null when the extra is absent, which makes initPlayer show a toast and finish
        // the activity.
        val videoURL = intent.extras?.getString("notification_details_video_url") ?: return null
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoURL))
    }
}
