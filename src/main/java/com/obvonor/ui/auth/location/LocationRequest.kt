/*
 * Declares a sealed base type for location requests, with no members of its own.
 */
package com.obvonor.ui.auth.location

sealed class LocationRequest
