package com.obvonor.ui

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout listener that reports only the id of the state a transition completed in.
 */
class TransitionCompletedListener(private val onCompleted: (Int) -> Unit) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = onCompleted(currentId)

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
