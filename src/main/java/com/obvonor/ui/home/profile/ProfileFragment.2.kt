package com.obvonor.ui.home.profile

private const val TAG = "ProfileFragment"

private const val CAMERA_PERMISSION = 33
private const val REQUEST_GALLERY = 31
private const val REQUEST_IMAGE_CAPTURE = 32

/**
 * 1MB
 */
const val MEGA_BYTE = 1048576L

/**
 * the timer length
 */
private const val TIMER_LENGHT = 3000L
/**
 * 3000 ms at 30 ms steps gives 100 ticks per timer run.
 */
private const val TIMER_STEP = 30L
private const val IMAGE_SIZE = 1024f
