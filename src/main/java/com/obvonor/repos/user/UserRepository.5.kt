package com.obvonor.repos.user

/**
 * Tag for Android log messages written from this file.
 */
private const val TAG = "UserRepository"
