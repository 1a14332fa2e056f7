package com.obvonor.network

/**
 * This is the log tag for messages from this file.
 */
private const val TAG = "BaseService"
