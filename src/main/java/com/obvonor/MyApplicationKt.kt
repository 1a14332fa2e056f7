package com.obvonor

/**
 * This is a compile-time constant, so checks against it are resolved at build time.
 */
const val isBetaVersion: Boolean = false
